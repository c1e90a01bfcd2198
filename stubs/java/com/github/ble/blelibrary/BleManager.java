package com.github.ble.blelibrary;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.github.ble.blelibrary.exception.BleException;
import com.github.ble.blelibrary.scan.BleScanCallback;
import com.github.ble.blelibrary.service.BleService;

/**
 * Stand-in for the BLE lock library's BleManager: scanning for, connecting to and talking with the
 * car's Bluetooth lock over Android's Bluetooth LE API. A scan finds only what the adapter
 * reports (under test, what the test hands the scan callback), and the connection's callbacks
 * reach the app's {@link BleConnectListener} on the main thread.
 */
public class BleManager {
    private final Context context;
    private final BluetoothAdapter adapter;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BleService service = new BleService();
    private BluetoothGatt gatt;
    private boolean connected;

    public BleManager(Context context) {
        this.context = context.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        this.adapter = manager == null ? null : manager.getAdapter();
    }

    /** The device's Bluetooth adapter, or null where it has none. */
    public BluetoothAdapter getBluetoothAdapter() {
        return adapter;
    }

    public boolean isBleEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    /** Asks the user to turn Bluetooth on; the answer comes to {@code activity} under {@code requestCode}. */
    public void enableBluetooth(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    @SuppressWarnings("deprecation")
    public boolean startScan(BleScanCallback callback) {
        if (!isBleEnabled() || !adapter.startLeScan(callback)) {
            return false;
        }
        callback.onScanStarted(this);
        return true;
    }

    @SuppressWarnings("deprecation")
    public void stopScan(BleScanCallback callback) {
        if (adapter != null) {
            adapter.stopLeScan(callback);
        }
        callback.onScanStopped();
    }

    /** Connects to {@code device}; {@code listener} hears how it goes and the device's GATT callbacks. */
    public synchronized void connect(BluetoothDevice device, boolean autoConnect, BleConnectListener listener) {
        close();
        gatt = device.connectGatt(context, autoConnect, new ConnectionCallback(listener));
        service.attach(gatt);
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized BluetoothGatt getBluetoothGatt() {
        return gatt;
    }

    public BleService getBleService() {
        return service;
    }

    public synchronized void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public synchronized void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        connected = false;
        service.attach(null);
    }

    /** Keeps the connection state and hands each GATT callback to the app's listener on the main thread. */
    private final class ConnectionCallback extends BluetoothGattCallback {
        private final BleConnectListener listener;

        ConnectionCallback(BleConnectListener listener) {
            this.listener = listener;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt changed, int status, int newState) {
            boolean up;
            synchronized (BleManager.this) {
                if (changed != gatt) {
                    return;
                }
                up = newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS;
                connected = up;
            }
            if (up) {
                main.post(() -> listener.onConnectSuccess(changed, status));
                changed.discoverServices();
            } else {
                service.attach(null);
                main.post(() -> listener.onConnectFailure(new BleException(BleException.CODE_CONNECT,
                        "蓝牙连接已断开: " + status)));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt discovered, int status) {
            main.post(() -> listener.onServicesDiscovered(discovered, status));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt changed, BluetoothGattCharacteristic characteristic) {
            main.post(() -> listener.onCharacteristicChanged(changed, characteristic));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt written, BluetoothGattCharacteristic characteristic, int status) {
            service.onCharacteristicWrite(characteristic, status);
            main.post(() -> listener.onCharacteristicWrite(written, characteristic, status));
        }
    }
}
