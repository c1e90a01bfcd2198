/*
 * Scan callback with a timeout that finds the vehicle's Bluetooth device by matching its
 * advertised name against the activity's bleName. For a match it parses a random value from the
 * scan record and compares it with the value cached under "ble_random". If the value is new,
 * scanning stops, loading indicators close and the shared manager connects through the activity's
 * connectCallback. On timeout the scan stops, and if nothing was found while the toggle is still
 * on, a dialog offers a rescan or switching the toggle off.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.Logger;
import com.fendatix.common.cache.ACache;
import com.github.ble.blelibrary.scan.TimeoutScanCallback;

class BleScanCallback extends TimeoutScanCallback {
    final LongShortRentUsingCarActivity activity;

    BleScanCallback(LongShortRentUsingCarActivity longRentUsingCarActivity, long scanTimeout) {
        super(scanTimeout);
        this.activity = longRentUsingCarActivity;
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        Logger.debug(LongShortRentUsingCarActivity.TAG, "扫描到了蓝牙---》" + bluetoothDevice.getName() + "," + this.activity.bleName);
        if (bluetoothDevice != null && !TextUtils.isEmpty(bluetoothDevice.getName()) && bluetoothDevice.getName().equals(this.activity.bleName)) {
            this.activity.randomNumber = this.activity.parseRandomNumber(scanRecord);
            String asString = ACache.get(this.activity).getAsString("ble_random");
            Logger.debug(LongShortRentUsingCarActivity.TAG, "缓存的随机数:" + this.activity.randomNumber);
            // Only connect when the advertised random differs from the cached one
            if (TextUtils.isEmpty(asString) || !asString.equals(this.activity.randomNumber)) {
                this.activity.scanDevices(false);
                this.activity.closeModalLoading();
                this.activity.loadingDialog.dismiss();
                this.activity.bluetoothDevice = bluetoothDevice;
                Logger.debug(LongShortRentUsingCarActivity.TAG, "随机数：" + this.activity.randomNumber);
                LongShortRentUsingCarActivity.bleManager.connect(bluetoothDevice, false, this.activity.connectCallback);
            }
            // The cache is written after the comparison, so a later scan result with the same
            // value is skipped and does not open a second connection. An empty parsed value leaves
            // the previous cache entry in place.
            if (!TextUtils.isEmpty(this.activity.randomNumber)) {
                ACache.get(this.activity).put("ble_random", this.activity.randomNumber);
            }
        }
    }

    @Override
    public void onScanTimeout() {
        this.activity.loadingDialog.dismiss();
        // scanDevices(false) is only called when the static manager exists. The loading dialog is
        // dismissed in every case.
        if (LongShortRentUsingCarActivity.bleManager != null) {
            this.activity.scanDevices(false);
        }
        // bluetoothDevice is set only by a match that passed the random check. The prompt
        // therefore appears only when no such match happened and the user has not already switched
        // Bluetooth off.
        if (this.activity.bluetoothDevice == null && this.activity.cbLongShortOperateBle.isChecked()) {
            DialogHelper.showTwoListenerAlertDialog(this.activity, "提示", "未发现指定设备，请重新扫描或距离车辆10米左右在使用蓝牙操作", "确定", "取消", view -> {
                DialogHelper.dismissCurrentDialog();
                this.activity.scanDevices(true);
            }, view -> {
                this.activity.cbLongShortOperateBle.setChecked(false);
                DialogHelper.dismissCurrentDialog();
            });
        }
    }
}
