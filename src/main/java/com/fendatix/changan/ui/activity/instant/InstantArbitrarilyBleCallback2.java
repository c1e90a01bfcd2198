package com.fendatix.changan.ui.activity.instant;

import android.bluetooth.BluetoothGattCharacteristic;

import com.github.ble.blelibrary.a.b_2;
import com.github.ble.blelibrary.b.f_2;

class InstantArbitrarilyBleCallback2 extends b_2 {
  final InstantArbitrarilyActivity activity;

  InstantArbitrarilyBleCallback2(InstantArbitrarilyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(BluetoothGattCharacteristic characteristic) {
    // Receiving the characteristic only closes the scan dialog.
    activity.scanDialog.dismiss();
  }

  @Override
  public void a(f_2 disconnectInfo) {
    activity.scanDialog.dismiss();
    // After dismissing the dialog, the disconnect goes to bleCallback, so both paths end in the
    // same reaction.
    activity.bleCallback.a(disconnectInfo);
  }

}
