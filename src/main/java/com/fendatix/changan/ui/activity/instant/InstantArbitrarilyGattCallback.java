/*
 * Turns BLE connection events into state and UI changes on InstantArbitrarilyActivity. After
 * services are discovered, it waits 200 ms and hands the first characteristic of the fourth
 * service to activity.authenticateBle. Incoming notifications are then sorted by UUID: a match on
 * dataServiceUuid is checked as the authentication reply and sets bleAuthorized. A match on
 * notifyCharUuid is an operation reply, passed to BleUnlockResult according to
 * activity.pendingOperation. A connection failure cancels the activity's timer and resets the BLE
 * toggle.
 */
package com.fendatix.changan.ui.activity.instant;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.fendatix.changan.support.BleUnlockResult;
import com.fendatix.changan.support.Logger;
import com.github.ble.blelibrary.exception.BleException;
import com.github.ble.blelibrary.BleConnectListener;
import com.github.ble.blelibrary.util.HexUtil;
import com.github.ble.blelibrary.util.HexUtil;

class InstantArbitrarilyGattCallback extends BleConnectListener {
  final InstantArbitrarilyActivity activity;

  InstantArbitrarilyGattCallback(InstantArbitrarilyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConnectSuccess(BluetoothGatt gatt, int status) {
    Logger.debug(InstantArbitrarilyActivity.TAG, "蓝牙连接成功");
    // runOnUiThread makes sure the toast is shown from the main thread, whichever thread delivers
    // this callback.
    activity.runOnUiThread(() -> {
      Toast.makeText(activity.getApplicationContext(), "蓝牙连接成功，请等待认证...", Toast.LENGTH_LONG).show();
    });
  }

  @Override
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  public void onCharacteristicChanged(BluetoothGatt gatt, final
  BluetoothGattCharacteristic characteristic) {
    super.onCharacteristicChanged(gatt, characteristic);
    activity.scanDialog.dismiss();
    Logger.debug(InstantArbitrarilyActivity.TAG, "接收到的反馈特征:--->" + characteristic.getUuid());
    Logger.debug(InstantArbitrarilyActivity.TAG, "接收到的反馈数据:--->" + HexUtil.formatHexString
        (characteristic.getValue()));
    // UUIDs are compared as strings, and UUID.toString gives lowercase hex, so the stored
    // dataServiceUuid and notifyCharUuid must use the same form to ever match.
    if (characteristic.getUuid().toString().equals(activity.dataServiceUuid)) {
      // extraFlag is set as soon as an authentication reply arrives, before the reply is verified
      // and whatever the result.
      activity.extraFlag = true;
      //如果得到的是认证的通知
      activity.dismissLoadingDialog();
      // bleAuthorized takes whatever verifyBluetooth returns, so a later failed reply overwrites
      // an earlier success.
      activity.bleAuthorized = BleUnlockResult.verifyBluetooth(activity.getViewContext(),
          characteristic);
      Logger.debug(InstantArbitrarilyActivity.TAG, "mIsBleAuthorized------->" + activity
          .bleAuthorized);
      if (activity.bleAuthorized) {
        Logger.debug(InstantArbitrarilyActivity.TAG, activity.bleDevice.getName() +
            "" +
            "蓝牙认证成功！");

      }
    } else if (characteristic.getUuid().toString().equals(activity.notifyCharUuid)) {
      //如果是正常操作或取车等操作得到的反馈特征
      Logger.debug(InstantArbitrarilyActivity.TAG, "数据类型--》" + activity.pendingOperation);
      activity.dismissLoadingDialog();
      // pendingOperation picks the handler: 2 take car, 3 open door, 5 honk, 4 close door. Any
      // other value only dismisses the loading dialog. The ifs are separate, but one value can
      // match at most one of them.
      if (activity.pendingOperation == 2) {
        BleUnlockResult.takeCar(activity.getViewContext(), characteristic);
      }
      if (activity.pendingOperation == 3) {
        // The pending flag is raised before the reply is handed to BleUnlockResult, so the
        // activity can see which operation this reply belongs to.
        activity.doorOpenPending = true;
        BleUnlockResult.openDoor(activity.getViewContext(), characteristic);
      }
      if (activity.pendingOperation == 5) {
        activity.whistlePending = true;
        BleUnlockResult.honk(activity.getViewContext(), characteristic);
      }
      if (activity.pendingOperation == 4) {
        activity.lockPending = true;
        BleUnlockResult.closeDoor(activity.getViewContext(), characteristic);
      }

    }
  }

  @Override
  public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic
      , int status) {
    super.onCharacteristicWrite(gatt, characteristic, status);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  @Override
  public void onServicesDiscovered(BluetoothGatt gatt, int status) {

    // The scan dialog is closed whether discovery succeeded or failed.
    activity.runOnUiThread(() -> activity.scanDialog.dismiss());
    if (status == BluetoothGatt.GATT_SUCCESS) {//服务发现成功
      // Reading the services and starting authentication run 200 ms later through
      // activity.mHandler, not inside this callback.
      activity.mHandler.postDelayed(() -> {
        activity.gattServices = gatt.getServices();//获取发现的服务
        // At least four services are needed, and the one at index 3 must have a characteristic.
        // For example, a device exposing three services returns here, and no authentication is
        // sent.
        if (activity.gattServices == null || activity.gattServices.size() < 4 || activity
            .gattServices.get(3)
            .getCharacteristics().size() < 1) {
          return;
        }
        // The characteristic is read again from gatt.getServices() instead of from the
        // activity.gattServices list checked above.
        BluetoothGattCharacteristic characteristic = gatt.getServices()
            .get(3)
            .getCharacteristics()
            .get(0);
        Logger.debug(InstantArbitrarilyActivity.TAG, "发送认证的特征:" + characteristic.getUuid());
        //如果是可写的的特征，发送认证数据

        if (characteristic != null) {
          int charaProp = characteristic.getProperties();
          if ((charaProp | BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
            Logger.debug(InstantArbitrarilyActivity.TAG, "认证参数:" + activity.bleMacAddress);
            Logger.debug(InstantArbitrarilyActivity.TAG, "发现服务，发送了认证,随机数是:" + activity.randomKey);
            // The characteristic goes to the activity, which performs the authentication using its
            // own randomKey and bleMacAddress state, as logged above.
            activity.authenticateBle(characteristic);

          }
        }

      }, 200);
    } else {
      // A failed discovery is only logged; nothing retries here.
      Log.d("ServicesDiscover", "onServicesDiscovered received: " + status);
    }
  }

  @Override
  public void onConnectFailure(BleException disconnectInfo) {
    // The timer is cancelled at once on the callback's thread. The toast, the unchecked
    // cbOperateBle toggle and the dialog dismissal happen on the main thread.
    activity.timer.cancel();
    activity.runOnUiThread(() -> {
      Toast.makeText(activity.getApplicationContext(), "蓝牙连接已断开", Toast.LENGTH_LONG).show();
      activity.cbOperateBle.setChecked(false);
      activity.scanDialog.dismiss();
    });
  }

}
