/*
 * Characteristic callback for InstantArbitrarilyActivity that dismisses the scan dialog on both
 * outcomes. On failure it also passes the BleException to activity.bleCallback.handleException, so
 * the activity's shared BLE error handling reacts to it.
 */
package com.fendatix.changan.ui.activity.instant;

import android.bluetooth.BluetoothGattCharacteristic;

import com.github.ble.blelibrary.callback.BleCharacterCallback;
import com.github.ble.blelibrary.exception.BleException;

class InstantArbitrarilyBleCallback2 extends BleCharacterCallback {
  final InstantArbitrarilyActivity activity;

  InstantArbitrarilyBleCallback2(InstantArbitrarilyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BluetoothGattCharacteristic characteristic) {
    activity.scanDialog.dismiss();
  }

  @Override
  public void onFailure(BleException disconnectInfo) {
    activity.scanDialog.dismiss();
    activity.bleCallback.handleException(disconnectInfo);
  }

}
