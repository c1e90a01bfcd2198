/*
 * Timed BLE scan for InstantArbitrarilyActivity. It matches devices by exact name against
 * activity.bleName and reads a random key from the scan record. It connects only when that key
 * differs from the one cached under "ble_random", and then caches the key it saw. On timeout it
 * stops scanning; if no device was chosen and the activity is resumed, it offers a rescan or a
 * cancel that unchecks the BLE toggle.
 */
package com.fendatix.changan.ui.activity.instant;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.Logger;
import com.fendatix.common.cache.ACache;
import com.github.ble.blelibrary.scan.TimeoutScanCallback;

class InstantArbitrarilyScanCallback extends TimeoutScanCallback {
  final InstantArbitrarilyActivity activity;

  InstantArbitrarilyScanCallback(InstantArbitrarilyActivity activity, long scanTimeout) {
    super(scanTimeout);
    this.activity = activity;
  }

  @Override
  public void onScanTimeout() {
    activity.scanDialog.dismiss();
    //超时后，会进行该方法
    if (InstantArbitrarilyActivity.bleManager != null) {
      // Scanning is only stopped when the shared static bleManager exists.
      activity.scanDevices(false);
    }
    // resumed keeps the dialog from being shown while the activity is in the background.
    if (activity.bleDevice == null && activity.resumed) {
      DialogHelper.showTwoListenerAlertDialog(activity, "提示", "未发现指定设备，请重新扫描或距离车辆10米左右在使用蓝牙操作", "确定", "取消", view -> {
        DialogHelper.dismissCurrentDialog();
        activity.scanDevices(true);
      }, view -> {
        activity.cbOperateBle.setChecked(false);
        DialogHelper.dismissCurrentDialog();
      });
    }
  }


  @Override
  public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
    Logger.debug(InstantArbitrarilyActivity.TAG, "扫描到了蓝牙---》" + device.getName() + "," + activity.bleName);
    // The name must equal bleName exactly, case included; devices without a name are skipped.
    if (device != null && !TextUtils.isEmpty(device.getName()) && device.getName().equals(activity.bleName)) {
      activity.randomKey = activity.parseDeviceCode(scanRecord);
      // 缓存的随机数与扫描到的随机数不同时才连接
      String bleRandomKey = ACache.get(activity).getAsString("ble_random");
      Logger.debug(InstantArbitrarilyActivity.TAG, "缓存的随机数:" + activity.randomKey);
      // Empty cache or a different key leads to a connect. For example, cached "A1" and scanned
      // "A1" means no connect and scanning goes on; scanned "B2" stops the scan and connects.
      if (TextUtils.isEmpty(bleRandomKey) || !bleRandomKey.equals(activity.randomKey)) {
        activity.scanDevices(false);//扫描到设备停止扫描
        activity.closeModalLoading();
        activity.scanDialog.dismiss();
        activity.bleDevice = device;
        Logger.debug(InstantArbitrarilyActivity.TAG, "随机数：" + activity.randomKey);
        InstantArbitrarilyActivity.bleManager.connect(device, false, activity.bleConnectListener);
      }

      // The key is cached even when the connect was skipped. An empty key leaves the earlier
      // cached value in place.
      if (!TextUtils.isEmpty(activity.randomKey)) {//不为空,缓存随机数
        ACache.get(activity).put("ble_random", activity
            .randomKey);
      }
    }


  }
}
