/*
 * Turns a vehicle's Bluetooth reply, read from a GATT characteristic, into a result message, shows
 * it as a toast and reports whether the command succeeded. Each public method checks the reply
 * length, picks a message from a status byte or a two-byte code, stores it in its own static field
 * and passes it to showToast. showToast runs on the UI thread and suppresses a repeat of the same
 * text within 200 ms. Success is decided by comparing the stored field with the success text, so a
 * reply that is null or of the wrong length leaves the previous call's message, and its result, in
 * place. Only takeCar is synchronized.
 */
package com.fendatix.changan.support;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

/**
 * 解析车辆蓝牙应答，并以 toast 显示操作结果
 */

public class BleUnlockResult {
    /**
     * Each message field keeps the last text chosen by one command for the life of the process,
     * and its method reads it back to decide the return value.
     */
    private static String openDoorMessage;
    private static String closeDoorMessage;
    private static String honkMessage;
    private static String takeCarMessage;
    private static String returnCarMessage;
    private static String bluetoothAuthMessage;

    //上次显示的toast内容
    private static String lastToastText = "";
    //上次显示toast的时间
    private static long lastToastTime;

    private static final String TAG = "VerifyUtil";

    /**
     * 获取开门结果
     */
    @TargetApi(18)
    public static boolean openDoor(@NonNull Activity activity, @NonNull BluetoothGattCharacteristic characteristic) {
        byte[] bytes = characteristic.getValue();
        if (bytes != null) {
            // Only a 9-byte reply is parsed, and the status is the single byte at index 6.
            if (bytes.length == 9) {
                byte result = bytes[6];
                Log.d(TAG, "open res--->" + result);
                if (result == 0x00) {
                    openDoorMessage = "开门成功";
                } else if (result == 0x01) {
                    openDoorMessage = "开门失败，未知原因";
                } else if (result == 0x02) {
                    openDoorMessage = "开门失败，汽车正在行驶中";
                } else if (result == 0x0A) {
                    openDoorMessage = "开门失败，订单号错误";
                } else if (result == 0x0B) {
                    openDoorMessage = "开门失败，验证码错误";
                } else if (result == 0x0C) {
                    openDoorMessage = "开门失败，无操作权限";
                } else {
                    openDoorMessage = "开门失败，未知原因";
                }
            }
        }
        // Here the toast is shown outside the length check, so an unparsed reply repeats the
        // previous open-door message.
        showToast(activity, openDoorMessage);
        // Success is judged from the stored text rather than the byte, so the success string must
        // match the one assigned above exactly.
        if ("开门成功".equals(openDoorMessage)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取鸣笛结果
     */
    @TargetApi(18)
    public static boolean honk(@NonNull Activity activity, @NonNull BluetoothGattCharacteristic characteristic) {
        byte[] bytes = characteristic.getValue();
        if (bytes != null) {
            if (bytes.length == 9) {
                // Bytes 5 and 6 form a big-endian code: 0xFF then 0x00 give 0xFF00 for success,
                // and 0x00 then 0x0B give 0x000B for a wrong verification code.
                short result = ByteUtil.toShort(bytes[5], bytes[6]);
                // The cast matters because the short holds -256, which the int literal 0xff00
                // (65280) would never equal.
                if (result == (short) 0xff00) {
                    honkMessage = "鸣笛成功";
                } else if (result == 0x000A) {
                    honkMessage = "鸣笛失败，订单号错误";
                } else if (result == 0x000B) {
                    honkMessage = "鸣笛失败，验证码错误";
                } else if (result == 0x000C) {
                    honkMessage = "鸣笛失败，无操作权限";
                } else {
                    honkMessage = "鸣笛失败";
                }

                showToast(activity, honkMessage);
            }
        }
        if ("鸣笛成功".equals(honkMessage)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取关门结果
     */
    @TargetApi(18)
    public static boolean closeDoor(@NonNull Activity activity, @NonNull BluetoothGattCharacteristic characteristic) {
        byte[] bytes = characteristic.getValue();
        if (bytes != null) {
            if (bytes.length == 9) {
                // Byte 6 holds the status; codes 0x02 to 0x05 name the door that is still open,
                // and the order of the checks does not affect the result.
                byte result = bytes[6];
                Log.d(TAG, "close res--->" + result);

                if (result == 0x00) {
                    closeDoorMessage = "关门成功";
                } else if (result == 0x01) {
                    closeDoorMessage = "关门失败，未知原因";
                } else if (result == 0x02) {
                    closeDoorMessage = "关门失败，主驾驶的门未关";
                } else if (result == 0x03) {
                    closeDoorMessage = "关门失败，右1门未关";
                } else if (result == 0x05) {
                    closeDoorMessage = "关门失败，右2门未关";
                } else if (result == 0x04) {
                    closeDoorMessage = "关门失败，左2门未关";
                } else if (result == 0x0A) {
                    closeDoorMessage = "关门失败，订单号错误";
                } else if (result == 0x0B) {
                    closeDoorMessage = "关门失败，验证码错误";
                } else if (result == 0x0C) {
                    closeDoorMessage = "关门失败，无操作权限";
                } else {
                    closeDoorMessage = "关门失败，未知原因";
                }
                showToast(activity, closeDoorMessage);
            }
        }
        if ("关门成功".equals(closeDoorMessage)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取蓝牙认证结果
     */
    @TargetApi(18)
    public static boolean verifyBluetooth(@NonNull Activity activity, @NonNull BluetoothGattCharacteristic characteristic) {
        byte[] bytes = characteristic.getValue();
        if (bytes != null) {
            // Authentication replies are 4 bytes with the status in the last byte, and here 0x01,
            // not 0x00, means success.
            if (bytes.length == 4) {
                byte status = bytes[3];
                if (status == 0x01) {
                    bluetoothAuthMessage = "蓝牙认证成功";
                } else if (status == 0x00) {
                    bluetoothAuthMessage = "蓝牙认证失败，未知错误";
                } else if (status == 0x02) {
                    bluetoothAuthMessage = "蓝牙认证失败，远端设备拒绝了您的认证请求";
                } else if (status == 0x03) {
                    bluetoothAuthMessage = "蓝牙认证失败，请求超时";
                } else {
                    bluetoothAuthMessage = "蓝牙认证失败，未知错误";
                }
                // A status above 0x03 counts as unknown failure.
                showToast(activity, bluetoothAuthMessage);
            }
        }
        if ("蓝牙认证成功".equals(bluetoothAuthMessage)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取还车结果
     */
    @TargetApi(18)
    public static boolean returnCar(@NonNull Activity activity, @NonNull BluetoothGattCharacteristic characteristic) {
        byte[] bytes = characteristic.getValue();
        if (bytes != null) {
            // An 11-byte reply is expected; bytes 7 and 8 together decide only whether the return
            // succeeded, while the failure reason comes from byte 8 alone.
            if (bytes.length == 11) {
                byte datas = bytes[8];
                byte tests = bytes[7];
                short result = ByteUtil.toShort(tests, datas);
                if (result == 0x00) {
                    returnCarMessage = "还车成功";
                }
                // 失败原因为最低位被置1的位序号
                int index = 100;
                // The scan runs from the rightmost binary digit; byte 8 = 0x0C gives "1100", the
                // first '1' is at i = 1, so index = 4 - 1 - 1 = 2, the remove-the-key message.
                // Bits 6 and 7 also fall to the default branch.
                char[] a = Integer.toBinaryString((int) datas).toCharArray();
                char[] b = Integer.toBinaryString(tests).toCharArray();
                for (int i = a.length - 1; i >= 0; i--) {
                    if (a[i] == '1') {
                        index = a.length - 1 - i;
                        break;
                    }
                }
                Log.d(TAG, "return code--->" + index);
                switch (index) {
                    case 0: {
                        returnCarMessage = "还车失败，车门未关好";
                        break;
                    }
                    case 1: {
                        returnCarMessage = "还车失败，请先熄火";
                        break;
                    }
                    case 2: {
                        returnCarMessage = "还车失败，请将车钥匙拔出";
                        break;
                    }
                    case 3: {
                        returnCarMessage = "还车失败，订单号不对";
                        break;
                    }
                    case 4: {
                        returnCarMessage = "还车失败，订单号不能为空";
                        break;
                    }
                    case 5: {
                        returnCarMessage = "还车失败，验证码错误";
                        break;
                    }
                    default: {
                        // 结果为0时保留成功信息
                        if (result != 0x00) {
                            returnCarMessage = "还车失败，未知原因";
                        }
                        break;
                    }
                }
                showToast(activity, returnCarMessage);
            }
        }
        // The returned value follows the stored message, so an earlier success stays true until a
        // parsed reply replaces it.
        if ("还车成功".equals(returnCarMessage)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取取车结果
     */
    @TargetApi(18)
    public static synchronized boolean takeCar(@NonNull Activity activity, @NonNull BluetoothGattCharacteristic characteristic) {
        byte[] bytes = characteristic.getValue();
        Log.e("JP", "take------->" + (bytes == null ? "null" : String.valueOf(bytes.length)));
        if (bytes != null) {
            // The layout is the same as for returning the car: a zero 16-bit code from bytes 7 and
            // 8 means success, and the lowest set bit of byte 8 chooses one of six different
            // reasons.
            if (bytes.length == 11) {
                byte datas = bytes[8];
                byte tests = bytes[7];

                short result = ByteUtil.toShort(tests, datas);
                Log.e("JP", "res---->" + result);

                if (result == 0x00) {
                    takeCarMessage = "取车成功";
                }
                // 失败原因为最低位被置1的位序号
                int index = 100;
                // For example, byte 8 = 0x20 gives "100000"; its only '1' is at i = 0, so index =
                // 6 - 1 - 0 = 5, the verification-code error.
                char[] a = Integer.toBinaryString((int) datas).toCharArray();
                char[] b = Integer.toBinaryString(tests).toCharArray();
                Log.e("JP", "res---->1");
                for (int i = a.length - 1; i >= 0; i--) {
                    if (a[i] == '1') {
                        index = a.length - 1 - i;
                        break;
                    }
                }
                Log.e("JP", "res---->2");
                Log.d(TAG, "take code--->" + index);
                switch (index) {
                    case 0: {
                        takeCarMessage = "取车失败，订单时间未到";
                        break;
                    }
                    case 1: {
                        takeCarMessage = "取车失败，订单号不对";
                        break;
                    }
                    case 2: {
                        takeCarMessage = "取车失败，不能重复取车";
                        break;
                    }
                    case 3: {
                        takeCarMessage = "取车失败，订单号不能为空";
                        break;
                    }
                    case 4: {
                        takeCarMessage = "取车失败，该订单已结束";
                        break;
                    }
                    case 5: {
                        takeCarMessage = "取车失败,验证码错误";
                        break;
                    }
                    default: {
                        // 结果为0时保留成功信息
                        if (result != 0x00) {
                            takeCarMessage = "取车失败，未知原因";
                        }
                        break;
                    }
                }

                // The toast is shown only for a parsed 11-byte reply; otherwise the method just
                // reports the last stored result.
                showToast(activity, takeCarMessage);
            }
        }
        if ("取车成功".equals(takeCarMessage)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示结果，200毫秒内的相同内容不重复显示
     */
    private static void showToast(final Activity activity, final String message) {
        // The check and the update of the last text and time both run inside this UI-thread task,
        // so those two fields are only touched there.
        activity.runOnUiThread(() -> {
            Log.e("JP", "这里的时间差:" + (System.currentTimeMillis() - lastToastTime));
            // A toast is skipped only when the text is identical and no more than 200 ms have
            // passed: the same message 150 ms later is dropped, while 250 ms later it is shown.
            if (!(System.currentTimeMillis() - lastToastTime <= 200 && lastToastText.equals(message))) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
            // Time and text are updated even for a skipped toast, so identical messages that each
            // arrive within 200 ms of the previous one stay silent.
            lastToastTime = System.currentTimeMillis();
            lastToastText = message;
        });
    }

}
