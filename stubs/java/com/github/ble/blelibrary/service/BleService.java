package com.github.ble.blelibrary.service;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;
import android.os.Looper;

import com.github.ble.blelibrary.callback.BleCharacterCallback;
import com.github.ble.blelibrary.exception.BleException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the BLE lock library's GATT operations on the connected device: writes and
 * notification subscriptions, over Android's {@link BluetoothGatt}. A write's outcome reaches its
 * {@link BleCharacterCallback} on the main thread when the device acknowledges it.
 */
public class BleService {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<UUID, BleCharacterCallback> pendingWrites = new HashMap<>();
    private BluetoothGatt gatt;

    /** Points this service at the manager's current connection (null when there is none). */
    public synchronized void attach(BluetoothGatt gatt) {
        this.gatt = gatt;
        if (gatt == null) {
            for (BleCharacterCallback callback : pendingWrites.values()) {
                fail(callback, new BleException(BleException.CODE_CONNECT, "蓝牙连接已断开"));
            }
            pendingWrites.clear();
        }
    }

    public synchronized BluetoothGatt getBluetoothGatt() {
        return gatt;
    }

    /** Turns the device's notifications of {@code characteristic} on or off. */
    public boolean setCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enable) {
        if (gatt == null || characteristic == null || !gatt.setCharacteristicNotification(characteristic, enable)) {
            return false;
        }
        BluetoothGattDescriptor config = characteristic.getDescriptor(CLIENT_CONFIG);
        if (config == null) {
            return true;
        }
        config.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(config);
    }

    public void writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data, BleCharacterCallback callback) {
        BluetoothGatt current = getBluetoothGatt();
        if (current == null) {
            fail(callback, new BleException(BleException.CODE_CONNECT, "蓝牙未连接"));
            return;
        }
        synchronized (this) {
            pendingWrites.put(characteristic.getUuid(), callback);
        }
        characteristic.setValue(data);
        if (!current.writeCharacteristic(characteristic)) {
            synchronized (this) {
                pendingWrites.remove(characteristic.getUuid());
            }
            fail(callback, new BleException(BleException.CODE_WRITE, "写入失败"));
        }
    }

    public CharacteristicWriter getCharacteristicWriter(String serviceUuid, String characteristicUuid, String descriptorUuid) {
        return new CharacteristicWriter(this, serviceUuid, characteristicUuid);
    }

    /** Told by the manager that the device acknowledged a write. */
    public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
        BleCharacterCallback callback;
        synchronized (this) {
            callback = pendingWrites.remove(characteristic.getUuid());
        }
        if (callback == null) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            main.post(() -> callback.onSuccess(characteristic));
        } else {
            fail(callback, new BleException(BleException.CODE_WRITE, "写入失败: " + status));
        }
    }

    void fail(BleCharacterCallback callback, BleException exception) {
        if (callback != null) {
            main.post(() -> callback.onFailure(exception));
        }
    }
}
