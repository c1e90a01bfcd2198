/*
 * Drives the BLE session of OperateOrderActivity from GATT events. A successful service discovery
 * waits 500 ms, takes the first characteristic of the fourth service and sends authentication; the
 * reply on serviceUuidAlt sets isBleAuthorized, and later command replies on uartNotifyCharUuid
 * are routed by the activity's pendingCommand to a BleUnlockResult parser. The activity's fields
 * are the shared state, written directly from these callbacks, and scanDialog is dismissed on most
 * events. A connect failure cancels heartbeatTimer and resets the BLE switch.
 */
package com.fendatix.changan.ui.activity.order;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;
import android.util.Log;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.support.BleUnlockResult;
import com.fendatix.changan.support.Logger;
import com.github.ble.blelibrary.exception.BleException;
import com.github.ble.blelibrary.BleConnectListener;
import com.github.ble.blelibrary.util.HexUtil;

class OrderBleCallback extends BleConnectListener {
    final OperateOrderActivity activity;

    OrderBleCallback(OperateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectSuccess(BluetoothGatt gatt, int status) {
        Logger.debug(OperateOrderActivity.TAG, "蓝牙连接成功");
        // GATT callbacks arrive on a Binder thread, so the toast is posted to the UI thread.
        activity.runOnUiThread(() -> activity.toastS("蓝牙连接成功，请等待认证..."));

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        activity.scanDialog.dismiss();
        Logger.debug(OperateOrderActivity.TAG, "接收到的反馈特征:--->" + characteristic.getUuid());
        Logger.debug(OperateOrderActivity.TAG, "接收到的反馈数据:--->" + HexUtil.formatHexString(characteristic.getValue()));
        // Replies are routed by UUID: serviceUuidAlt carries the authentication reply,
        // uartNotifyCharUuid the command replies, and any other UUID is only logged.
        if (characteristic.getUuid().toString().equals(activity.serviceUuidAlt)) {//认证反馈
            // isBleConnectRequested is set on any authentication reply, even a failed one; only
            // isBleAuthorized holds the verdict of verifyBluetooth.
            activity.isBleConnectRequested = true;
            activity.hideLoading();
            activity.isBleAuthorized = BleUnlockResult.verifyBluetooth(activity.getViewContext(), characteristic);
            Logger.debug(OperateOrderActivity.TAG, "mIsBleAuthorized------->" + activity.isBleAuthorized);
            if (activity.isBleAuthorized) {
                Logger.debug(OperateOrderActivity.TAG, activity.connectedDevice.getName() + "蓝牙认证成功！");
            }
        } else if (characteristic.getUuid().toString().equals(activity.uartNotifyCharUuid)) {
            Logger.debug(OperateOrderActivity.TAG, "数据类型--》" + activity.pendingCommand);
            activity.hideLoading();
            // pendingCommand is compared against each value in turn with separate ifs, so a value
            // matching none of them only hides the loading indicator.
            if (activity.pendingCommand == 2) {
                BleUnlockResult.takeCar(activity.getViewContext(), characteristic);
            }
            if (activity.pendingCommand == OperateOrderActivity.OP_OPEN) {
                // The open, whistle and lock branches set their flag before parsing, whatever the
                // parser then reports.
                activity.isOpenPending = true;
                BleUnlockResult.openDoor(activity.getViewContext(), characteristic);
            }
            if (activity.pendingCommand == OperateOrderActivity.OP_WHISTLE) {
                activity.isWhistlePending = true;
                BleUnlockResult.honk(activity.getViewContext(), characteristic);
            }
            if (activity.pendingCommand == OperateOrderActivity.OP_LOCK) {
                activity.isLockPending = true;
                BleUnlockResult.closeDoor(activity.getViewContext(), characteristic);
            }
            if (activity.pendingCommand == OperateOrderActivity.OP_RETURN_CAR) {
                // A return-car reply shows a result only when returnCar returns true; false leaves
                // the screen as it is apart from the hidden loading.
                if (BleUnlockResult.returnCar(activity.getViewContext(), characteristic)) {
                    activity.showCommonResultStatus(new CommonResultBean(true));
                }
            }
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Dismissal is posted before the status check, so the dialog also closes when discovery
        // fails.
        activity.runOnUiThread(() -> activity.scanDialog.dismiss());
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Service reading and authentication are deferred by 500 ms on mHandler rather than
            // run inside this callback.
            activity.mHandler.postDelayed(() -> {
                activity.gattServices = gatt.getServices();
                // Needs at least four services and one characteristic in the fourth (index 3);
                // e.g. a device exposing three services returns here and authentication is skipped
                // without a message.
                if (activity.gattServices == null || activity.gattServices.size() < 4 || activity.gattServices.get(3).getCharacteristics().size() < 1) {
                    return;
                }
                // The authentication characteristic is found by position (service 3,
                // characteristic 0), not by UUID.
                BluetoothGattCharacteristic authenticatorCharacteristic = gatt.getServices().get(3).getCharacteristics().get(0);
                Logger.debug(OperateOrderActivity.TAG, "发送认证的特征:" + authenticatorCharacteristic.getUuid());
                if (authenticatorCharacteristic != null && (authenticatorCharacteristic.getProperties() | BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    Logger.debug(OperateOrderActivity.TAG, "认证参数:" + activity.macAddress);
                    Logger.debug(OperateOrderActivity.TAG, "发现服务，发送了认证,随机数是:" + activity.randomNumber);
                    activity.authenticate(authenticatorCharacteristic);
                }
            }, 500);
        } else {
            Log.d("ServicesDiscover", "onServicesDiscovered received: " + status);
        }
    }

    @Override
    public void onConnectFailure(BleException exception) {
        // The timer is cancelled right away on the callback thread; the toast, switch and dialog
        // changes must go through runOnUiThread.
        activity.heartbeatTimer.cancel();
        activity.runOnUiThread(() -> {
            activity.toastS("蓝牙连接已断开");
            activity.mCbBle.setChecked(false);
            activity.scanDialog.dismiss();
        });
    }
}
