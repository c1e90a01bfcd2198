/*
 * Reacts to a timed BLE scan for the car's Bluetooth device on the car-in-use screen. When a
 * device's advertised name equals the activity's expected name, it parses a random code from the
 * scan record. If that code differs from the one cached under "ble_random", or none is cached, it
 * stops scanning, clears the loading indicators, records the device and connects with the
 * activity's GATT callback. If the scan times out with no device while the screen is resumed, the
 * user is asked to rescan or cancel.
 */
package com.fendatix.changan.ui.activity.instant;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.Logger;
import com.fendatix.common.cache.ACache;
import com.github.ble.blelibrary.scan.TimeoutScanCallback;

/**
 * Scan callback for the BLE library. timeoutMillis is passed on to the base class unchanged.
 */
class InstantCarBleScanCallback extends TimeoutScanCallback {
    final InstantCarUsingActivity activity;

    InstantCarBleScanCallback(InstantCarUsingActivity instantCarUsingActivity, long timeoutMillis) {
        super(timeoutMillis);
        this.activity = instantCarUsingActivity;
    }

    @Override
    public void onScanTimeout() {
        // The loading dialog closes on every timeout, whether or not a device was found.
        activity.loadingDialog.dismiss();
        // scanBleDevices(false) stops the scan, as the comment on the connect path below also
        // shows. It is skipped when the shared manager was never created.
        if (InstantCarUsingActivity.bleManager != null) {
            activity.scanBleDevices(false);
        }
        // The prompt appears only if no device has been recorded and the activity is in the
        // foreground. Confirming dismisses it and restarts the scan with scanBleDevices(true);
        // cancelling only dismisses it.
        if (activity.bleDevice == null && activity.isResumed) {
            DialogHelper.showTwoListenerAlertDialog(activity,
                    "提示",
                    "未发现指定设备，请重新扫描或距离车辆10米左右在使用蓝牙操作",
                    "确定",
                    "取消",
                    v -> {
                        DialogHelper.dismissCurrentDialog();
                        activity.scanBleDevices(true);
                    },
                    v -> DialogHelper.dismissCurrentDialog());
        }
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        Logger.debug(InstantCarUsingActivity.TAG, "扫描到了蓝牙---》" + bluetoothDevice.getName() + "," + activity.bleName);
        if (bluetoothDevice != null && !TextUtils.isEmpty(bluetoothDevice.getName())) {
            // Devices are matched by exact name equality. Devices with no name are skipped by the
            // check above.
            if (bluetoothDevice.getName().equals(activity.bleName)) {
                activity.bleRandomCode = activity.parseBleRandom(scanRecord);
                ACache aCache = ACache.get(activity);
                String oldRandom = aCache.getAsString("ble_random");
                Logger.debug(InstantCarUsingActivity.TAG, "缓存的随机数:" + activity.bleRandomCode);
                // A code equal to the cached one causes no connection, so repeated advertisements
                // carrying the same code do not trigger another connect.
                if (TextUtils.isEmpty(oldRandom) || !oldRandom.equals(activity.bleRandomCode)) {
                    activity.scanBleDevices(false);//连接后取消扫描
                    activity.closeModalLoading();
                    activity.loadingDialog.dismiss();
                    // The device is recorded before connecting, so a later timeout sees a non-null
                    // bleDevice and shows no prompt.
                    activity.bleDevice = bluetoothDevice;
                    Logger.debug(InstantCarUsingActivity.TAG, "随机数：" + activity.bleRandomCode);
                    //连接蓝牙设备
                    InstantCarUsingActivity.bleManager.connect(bluetoothDevice, false, activity.bleGattCallback);
                }
                // Any non-empty parsed code replaces the cached one, even when no connection was
                // made. The next advertisement is compared against it.
                if (!TextUtils.isEmpty(activity.bleRandomCode)) {
                    //保存蓝牙随机码 ble_random
                    aCache.put("ble_random", activity.bleRandomCode);
                }
            }
        }
    }
}
