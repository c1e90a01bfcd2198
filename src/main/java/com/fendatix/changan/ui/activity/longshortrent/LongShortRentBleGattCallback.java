/*
 * Connection listener that drives the BLE session of LongShortRentUsingCarActivity. A successful
 * connection only shows a toast. A failure cancels the activity's timer, then unchecks the BLE
 * switch and closes the progress dialog on the UI thread. When services are discovered, it waits
 * 200 ms and then sends authentication through the first characteristic of the fourth service.
 * Changed characteristics are routed by UUID: a reply on uuidBeefService sets the ready and
 * authorized flags, and a reply on uuidWriteChar goes to a BleUnlockResult handler chosen by the
 * activity's current operationCode.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.util.Log;

import com.fendatix.changan.support.BleUnlockResult;
import com.fendatix.changan.support.Logger;
import com.github.ble.blelibrary.exception.BleException;
import com.github.ble.blelibrary.BleConnectListener;
import com.github.ble.blelibrary.util.HexUtil;

class LongShortRentBleGattCallback extends BleConnectListener {
    final LongShortRentUsingCarActivity activity;

    LongShortRentBleGattCallback(LongShortRentUsingCarActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onConnectSuccess(BluetoothGatt gatt, int status)
    {
        Logger.debug(LongShortRentUsingCarActivity.TAG, "蓝牙连接成功");
        // BluetoothGatt callbacks arrive off the main thread, so the toast is posted through
        // runOnUiThread.
        activity.runOnUiThread(() -> activity.toastS("蓝牙连接成功，请等待认证..."));
    }

    @Override
    public void onConnectFailure(BleException exception)
    {
        // The timer is cancelled straight from the callback thread, while the view changes below
        // are posted to the UI thread.
        activity.timer.cancel();
        activity.runOnUiThread(() -> {
            activity.toastS("蓝牙连接已断开");
            activity.cbLongShortOperateBle.setChecked(false);
            activity.progressDialog.dismiss();
        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
    {
        super.onCharacteristicChanged(gatt, characteristic);
        // Any notification closes the progress dialog, whichever UUID it came from.
        activity.progressDialog.dismiss();
        Logger.debug(LongShortRentUsingCarActivity.TAG, (new StringBuilder()).append("接收到的反馈特征:--->").append(characteristic.getUuid()).toString());
        Logger.debug(LongShortRentUsingCarActivity.TAG, (new StringBuilder()).append("接收到的反馈数据:--->").append(HexUtil.formatHexString(characteristic.getValue())).toString());
        // The comparison uses the string form of the UUID, which UUID.toString gives in lowercase,
        // so uuidBeefService and uuidWriteChar must be held in that same form or they never match.
        if(characteristic.getUuid().toString().equals(activity.uuidBeefService))
        {
            // A reply on this UUID counts as the authentication response. isBleReady is set
            // whether or not verification passes, and the pending response timeout is cancelled
            // before the result is checked.
            activity.isBleReady = true;
            activity.cancelResponseTimeout();
            activity.isBleAuthorized = BleUnlockResult.verifyBluetooth(activity.getViewContext(), characteristic);
            Logger.debug(LongShortRentUsingCarActivity.TAG, (new StringBuilder()).append("mIsBleAuthorized------->").append(activity.isBleAuthorized).toString());
            if(activity.isBleAuthorized)
                Logger.debug(LongShortRentUsingCarActivity.TAG, (new StringBuilder()).append(activity.bluetoothDevice.getName()).append("蓝牙认证成功！").toString());
            // Returning here stops an authentication reply from also being handled as a command
            // reply.
            return;
        }
        if(characteristic.getUuid().toString().equals(activity.uuidWriteChar))
        {
            Logger.debug(LongShortRentUsingCarActivity.TAG, (new StringBuilder()).append("数据类型--》").append(activity.operationCode).toString());
            activity.cancelResponseTimeout();
            // operationCode picks the handler: 2 calls takeCar, 3 calls openDoor, 5 calls honk and
            // 4 calls closeDoor. Codes 3, 4 and 5 set their pending flag before the handler runs.
            // Any other code only cancels the timeout.
            if(activity.operationCode == 2)
                BleUnlockResult.takeCar(activity.getViewContext(), characteristic);
            if(activity.operationCode == 3)
            {
                activity.isOpenPending = true;
                BleUnlockResult.openDoor(activity.getViewContext(), characteristic);
            }
            if(activity.operationCode == 5)
            {
                activity.isWhistlePending = true;
                BleUnlockResult.honk(activity.getViewContext(), characteristic);
            }
            if(activity.operationCode == 4)
            {
                activity.isClosePending = true;
                BleUnlockResult.closeDoor(activity.getViewContext(), characteristic);
            }
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
    {
        // This only delegates to the base class, and nothing here reacts to the write status.
        super.onCharacteristicWrite(gatt, characteristic, status);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onServicesDiscovered(final BluetoothGatt gatt, int status)
    {
        // The dialog is closed for every discovery result, whether it succeeded or failed.
        activity.runOnUiThread(() -> activity.progressDialog.dismiss());

        if(status == BluetoothGatt.GATT_SUCCESS) {
            // Reading the services and sending authentication are posted to the activity's handler
            // to run 200 ms later, not inside the callback.
            activity.mHandler.postDelayed(() -> {
                activity.gattServices = gatt.getServices();
                // The authentication is sent through the first characteristic of the fourth service
                if (activity.gattServices != null && activity.gattServices.size() >= 4) {
                    // Index 3 is the fourth service. With fewer than four services, or a fourth
                    // service that has no characteristics, no authentication is sent and nothing
                    // is reported.
                    BluetoothGattService authService = gatt.getServices().get(3);
                    if (authService.getCharacteristics().size() >= 1) {
                        BluetoothGattCharacteristic characteristic = authService.getCharacteristics().get(0);
                        Logger.debug(LongShortRentUsingCarActivity.TAG, (new StringBuilder()).append("发送认证的特征:").append(characteristic.getUuid()).toString());
                        if (characteristic != null && ( characteristic.getProperties()| 8)> 0) {
                            Logger.debug(LongShortRentUsingCarActivity.TAG, (new StringBuilder()).append("认证参数:").append(activity.macAddress).toString());
                            Logger.debug(LongShortRentUsingCarActivity.TAG, (new StringBuilder()).append("发现服务，发送了认证,随机数是:").append(activity.randomNumber).toString());
                            // authenticateBle receives this characteristic, and the reply handled
                            // in onCharacteristicChanged is recognised only by its UUID.
                            activity.authenticateBle(characteristic);
                        }
                    }
                }
            }, 200L);
        }else {
            // A status other than success is only logged; the dialog was already dismissed above
            // and no retry is made.
            Log.d("ServicesDiscover", (new StringBuilder()).append("onServicesDiscovered received: ").append(status).toString());
        }
    }
}
