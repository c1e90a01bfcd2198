/*
 * Runs the screen's Bluetooth unlock against Robolectric's shadow adapter and GATT. It enables
 * BLE, grants location and builds an order carrying the lock's name, address, key and auth code.
 * It then ticks the Bluetooth box, delivers the lock as a scan hit, registers four services on the
 * resulting GATT and reports the connection. The lock's answers are fed through the GATT callback,
 * an authentication answer first and then a door answer, and the toast is checked after each. The
 * bytes written for the open command must equal TransferCommandUtil's unlock command for the order
 * id and auth code.
 */
package com.fendatix.changan.ui.activity.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.bean.UnitOrderBean;
import com.fendatix.changan.support.TransferCommandUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;

/**
 * Unlocking the car of an order by Bluetooth: the screen finds the car's lock, authenticates and
 * sends the open command, and shows the lock's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class OperateOrderActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void opensTheCarOverBluetooth() {
        // BLE support, the location grant and an enabled adapter are set before the activity is
        // built, so they are in place when it starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        UnitOrderBean order = new UnitOrderBean();
        order.setOrderId(1001L);
        order.setCarno("渝A12345");
        order.setBltable(1);
        order.setAuthCode("123456");
        order.setBltName("CAR-LOCK");
        // The address is given here without separators, and the scanned device below uses the same
        // hex digits with colons.
        order.setBltMacAddr("A1B2C3D4E5F6");
        order.setBltKey("000102030405060708090A0B0C0D0E0F");

        OperateOrderActivity activity = Robolectric.buildActivity(OperateOrderActivity.class,
                OperateOrderActivity.createIntent(order)).setup().get();
        CheckBox ble = activity.findViewById(R.id.id_order_operating_cb);
        assertEquals(View.VISIBLE, ble.getVisibility());
        ble.setChecked(true);

        BluetoothDevice car = ShadowBluetoothDevice.newInstance("A1:B2:C3:D4:E5:F6");
        // The device name matches the order's Bluetooth name.
        shadowOf(car).setName("CAR-LOCK");
        byte[] advert = {0x02, 0x01, 0x06, 0x0B, (byte) 0xFF, 0x12, 0x34, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF, 0x12, 0, 0};
        // The scan callback the screen registered is handed the device directly, after which
        // bleManager holds a GATT for it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(car, -50, advert);
        BluetoothGatt gatt = OperateOrderActivity.bleManager.getBluetoothGatt();
        // The lock lists its services in no fixed order, so each has the two characteristics the
        // screen reaches by position; the screen's commands go to the UART service by UUID.
        ShadowBluetoothGatt lock = shadowOf(gatt);
        // The first two services sit ahead of the screen's own two, so the screen has to find its
        // services by UUID and not by their order.
        lock.addDiscoverableService(service("00001800-0000-1000-8000-00805f9b34fb",
                "00002a00-0000-1000-8000-00805f9b34fb", "00002a01-0000-1000-8000-00805f9b34fb"));
        lock.addDiscoverableService(service("00001801-0000-1000-8000-00805f9b34fb",
                "00002a05-0000-1000-8000-00805f9b34fb", "00002b29-0000-1000-8000-00805f9b34fb"));
        BluetoothGattService uart = service(activity.uartServiceUuid, activity.uartNotifyCharUuid, activity.uartWriteCharUuid);
        lock.addDiscoverableService(uart);
        // The authentication service gets four characteristics, and serviceUuidAlt is used here as
        // a characteristic UUID that later carries the authentication answer.
        BluetoothGattService auth = service(activity.serviceUuid, "0000bee0-1212-efde-1523-785fef13d123",
                activity.characteristicUuid, activity.serviceUuidAlt);
        lock.addDiscoverableService(auth);
        // Reporting the connection starts the screen's discovery and setup. The two idles of 600
        // ms each also run delayed steps that the first idle posted.
        lock.notifyConnection("A1:B2:C3:D4:E5:F6");
        idle(600);
        idle(600);

        BluetoothGattCharacteristic authAnswer = auth.getCharacteristic(UUID.fromString(activity.serviceUuidAlt));
        authAnswer.setValue(new byte[]{0x51, 0x04, 0x11, 0x01});
        // The answer is set on the characteristic and pushed through the screen's own GATT
        // callback as a change notification.
        lock.getGattCallback().onCharacteristicChanged(gatt, authAnswer);
        // idle(0) runs the tasks due now, which include showing the toast.
        idle(0);
        assertEquals("蓝牙认证成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_operate_car_open).performClick();
        // 1100 ms gives the open tap's delayed write time to go out.
        idle(1100);
        // getLatestWrittenBytes is the last write to any characteristic, which should be the
        // unlock command.
        assertArrayEquals(TransferCommandUtil.buildUnlockCommand("1001", "123456"), lock.getLatestWrittenBytes());
        // The door answer comes on the UART notify characteristic and not on the authentication
        // one.
        BluetoothGattCharacteristic doorAnswer = uart.getCharacteristic(UUID.fromString(activity.uartNotifyCharUuid));
        doorAnswer.setValue(new byte[]{0x51, 0x09, 0x47, 0, 0, 0, 0x00, 0, 0});
        lock.getGattCallback().onCharacteristicChanged(gatt, doorAnswer);
        idle(0);
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        // The Bluetooth box stays ticked through the whole flow.
        assertTrue(ble.isChecked());
    }

    private static void idle(long millis) {
        // idleFor runs every main-looper task due within the given time, and with 0 only the tasks
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Builds a primary service whose characteristics keep the order given, each with write and
     * notify properties and write permission.
     */
    private static BluetoothGattService service(String uuid, String... characteristics) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String characteristic : characteristics) {
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(characteristic),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        return service;
    }
}
