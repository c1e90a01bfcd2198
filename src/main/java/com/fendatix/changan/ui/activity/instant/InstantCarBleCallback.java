/*
 * Reacts to Bluetooth events for the car in use and writes the results into the activity's fields.
 * After services are discovered, a task delayed by 200 ms takes the first characteristic of the
 * fourth service and passes it to authenticateBle. The reply on the auth UUID sets isBleConnected
 * and isBleAuthorized. Replies on the notify UUID go to the matching BleUnlockResult handler by
 * the activity's pendingOpCode, which must be set before a command is written. Toasts and dialog
 * dismissal in the connect, discovery and failure callbacks are posted with runOnUiThread.
 */
package com.fendatix.changan.ui.activity.instant;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;
import android.util.Log;

import com.fendatix.changan.support.BleUnlockResult;
import com.fendatix.changan.support.Logger;
import com.github.ble.blelibrary.exception.BleException;
import com.github.ble.blelibrary.BleConnectListener;
import com.github.ble.blelibrary.util.HexUtil;

/**
 * 分时蓝牙连接回调
 */
class InstantCarBleCallback extends BleConnectListener {

    /**
     * This is the activity whose BLE state this callback reads and writes: connection,
     * authorization, pending flags, services and timer.
     */
    final InstantCarUsingActivity activity;

    InstantCarBleCallback(InstantCarUsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectSuccess(BluetoothGatt gatt, int bgStatus) {
        Logger.debug(activity.TAG, "蓝牙连接成功");
        activity.runOnUiThread(() -> {
            activity.toastS("蓝牙连接成功，请等待认证...");
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    /**
     * 接收蓝牙反馈并解析结果
     */
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic msgCharact) {
        super.onCharacteristicChanged(gatt, msgCharact);
        activity.loadingDialog.dismiss();

        Logger.debug(activity.TAG, "接收到的反馈特征:--->" + msgCharact.getUuid());
        Logger.debug(activity.TAG, "接收到的反馈数据:--->" + HexUtil.formatHexString(msgCharact.getValue()));
        // Branch on the characteristic UUID: the auth characteristic carries the authentication
        // reply, and the notify characteristic carries the results of commands.
        if (msgCharact.getUuid().toString().equals(activity.bleAuthServiceUuid)) {//接收到的特征是auth特征
            activity.isBleConnected = true;
            activity.dismissLoading();
            // Authorization comes only from verifyBluetooth on this reply, and isBleConnected is
            // set before it, so the link can count as connected while still unauthorized.
            activity.isBleAuthorized = BleUnlockResult.verifyBluetooth(activity.getViewContext(), msgCharact);

            Logger.debug(activity.TAG, "mIsBleAuthorized------->" + activity.isBleAuthorized);
            if (activity.isBleAuthorized) {//认证成功
                Logger.debug(activity.TAG, activity.bleDevice.getName() + "蓝牙认证成功！");
            }
        } else if (msgCharact.getUuid().toString().equals(activity.bleNotifyCharUuid)) {
            Logger.debug(activity.TAG, "数据类型--》" + activity.pendingOpCode);
            activity.dismissLoading();
            // Op codes: 2 grab car, 3 open, 5 lock, 4 find car. Codes 3, 5 and 4 set their pending
            // flag before the handler runs, and any other code is ignored.
            if (activity.pendingOpCode == 2) {//抢车
                BleUnlockResult.takeCar(activity.getViewContext(), msgCharact);
            }

            if (activity.pendingOpCode == 3) {//开车
                activity.isDoorOpenPending = true;
                BleUnlockResult.openDoor(activity.getViewContext(), msgCharact);
            }

            if (activity.pendingOpCode == 5) {//锁车命令
                activity.isLockPending = true;
                BleUnlockResult.closeDoor(activity.getViewContext(), msgCharact);
            }


            if (activity.pendingOpCode == 4) {//寻车命令
                activity.isWhistlePending = true;
                BleUnlockResult.honk(activity.getViewContext(), msgCharact);
            }
        }
    }

    @Override
    /**
     * 发送蓝牙命令时回调
     */
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    /**
     * 发现服务并找到认证服务特征
     */
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        activity.runOnUiThread(() -> {
            activity.loadingDialog.dismiss();
        });

        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Service index 3 and characteristic index 0 are positional. With fewer than four
            // services, or no characteristics in that service, authentication is skipped without
            // any message.
            activity.mHandler.postDelayed(() -> {
                activity.bleServices = gatt.getServices();
                if (activity.bleServices != null && activity.bleServices.size() >= 4) {
                    if (activity.bleServices.get(3).getCharacteristics().size() >= 1) {
                        BluetoothGattCharacteristic authCharact = gatt.getServices().get(3).getCharacteristics().get(0);
                        Logger.debug(activity.TAG, "发送认证的特征:" + authCharact.getUuid());
                        if (authCharact != null && (authCharact.getProperties() | BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                            Logger.debug(activity.TAG, "认证参数:" + activity.bleMacAddr);
                            Logger.debug(activity.TAG, "发现服务，发送了认证,随机数是:" + activity.bleRandomCode);
                            activity.authenticateBle(authCharact);
                        }
                    }
                }
            }, 200);
        } else {
            Log.d("ServicesDiscover", "onServicesDiscovered received: " + status);
        }
    }

    @Override
    /**
     * 连接断开
     */
    public void onConnectFailure(BleException bleException) {
        // The activity's BLE timer is cancelled here so it stops once the connection has failed.
        activity.bleTimer.cancel();
        activity.runOnUiThread(() -> {
            activity.toastS("蓝牙连接已断开");
            activity.loadingDialog.dismiss();
        });
    }
}
