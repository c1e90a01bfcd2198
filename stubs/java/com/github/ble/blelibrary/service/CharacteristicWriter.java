package com.github.ble.blelibrary.service;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.github.ble.blelibrary.callback.BleCharacterCallback;
import com.github.ble.blelibrary.exception.BleException;

import java.util.UUID;

/**
 * Stand-in for the BLE lock library's characteristic writer: writes to one characteristic of one
 * service, both named by UUID, of the connected device.
 */
public class CharacteristicWriter {
    private final BleService service;
    private final String serviceUuid;
    private final String characteristicUuid;

    CharacteristicWriter(BleService service, String serviceUuid, String characteristicUuid) {
        this.service = service;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    public void write(byte[] data, BleCharacterCallback callback) {
        BluetoothGattCharacteristic characteristic = null;
        if (service.getBluetoothGatt() != null) {
            BluetoothGattService gattService = service.getBluetoothGatt().getService(UUID.fromString(serviceUuid));
            if (gattService != null) {
                characteristic = gattService.getCharacteristic(UUID.fromString(characteristicUuid));
            }
        }
        if (characteristic == null) {
            service.fail(callback, new BleException(BleException.CODE_NOT_FOUND,
                    "未找到特征 " + serviceUuid + "/" + characteristicUuid));
            return;
        }
        service.writeCharacteristic(characteristic, data, callback);
    }
}
