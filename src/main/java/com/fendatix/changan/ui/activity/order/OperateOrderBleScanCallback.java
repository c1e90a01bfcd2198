/*
 * Scan callback that looks for the car whose advertised Bluetooth name equals the activity's
 * bleName. On timeout it stops scanning. If nothing is connected and the screen is resumed, it
 * asks whether to scan again or switch Bluetooth off. On a matching device it extracts a random
 * number from the scan record. It connects only when that number differs from the one cached under
 * "ble_random", and then caches the new number.
 */
package com.fendatix.changan.ui.activity.order;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.Logger;
import com.fendatix.common.cache.ACache;
import com.github.ble.blelibrary.scan.TimeoutScanCallback;

class OperateOrderBleScanCallback extends TimeoutScanCallback {
  private final OperateOrderActivity activity;

  OperateOrderBleScanCallback(OperateOrderActivity activity, long param) {
    super(param);
    this.activity = activity;
  }

  @Override public void onScanTimeout() {
    activity.scanDialog.dismiss();
    if (OperateOrderActivity.bleManager != null) {
      activity.scanDevices(false);
    }
    if (activity.connectedDevice == null && activity.isResumed) {
      // Confirm dismisses the dialog and starts a new scan; cancel unchecks the Bluetooth checkbox
      // and dismisses.
      DialogHelper.showTwoListenerAlertDialog(activity, "提示",
          "未发现指定设备，请重新扫描或距离车辆10米左右在使用蓝牙操作", "确定", "取消",
          v -> {
            DialogHelper.dismissCurrentDialog();
            activity.scanDevices(true);
          },
          v -> {
            activity.mCbBle.setChecked(false);
            DialogHelper.dismissCurrentDialog();
          });
    }
  }

  @Override
  public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
    Logger.debug(OperateOrderActivity.TAG, "扫描到了蓝牙---》" + bluetoothDevice.getName() + "," + activity.bleName);
    if ((bluetoothDevice != null && !TextUtils.isEmpty(bluetoothDevice.getName()))) {
      if (bluetoothDevice.getName().equals(activity.bleName)) {
        //开始提取蓝牙数字
        activity.randomNumber = activity.extractPinCode(scanRecord);

        String randomStr = ACache.get(activity).getAsString("ble_random");
        Logger.debug(OperateOrderActivity.TAG, "缓存的随机数:" + activity.randomNumber);
        // A match with the cached number means this value was already handled, so no new
        // connection starts. An empty cache always leads to a connection.
        if (TextUtils.isEmpty(randomStr) || !randomStr.equals(activity.randomNumber)) {
          activity.scanDevices(false);
          activity.closeModalLoading();
          activity.scanDialog.dismiss();
          activity.connectedDevice = bluetoothDevice;
          Logger.debug(OperateOrderActivity.TAG, "随机数：" + activity.randomNumber);
          OperateOrderActivity.bleManager.connect(bluetoothDevice, false, activity.connectCallback);
        }

        // The number is cached after the comparison so the next matching result is compared with
        // it. An empty number leaves the previous cached value in place.
        if (!TextUtils.isEmpty(activity.randomNumber)) {
          ACache.get(activity).put("ble_random", activity.randomNumber);
        }
      }
    }
  }
}
