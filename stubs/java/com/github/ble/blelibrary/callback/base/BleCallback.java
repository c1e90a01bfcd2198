package com.github.ble.blelibrary.callback.base;

import android.content.Context;
import android.widget.Toast;

import com.github.ble.blelibrary.exception.BleException;

/**
 * Stand-in for the BLE lock library's default failure handler: tells the user what went wrong.
 */
public class BleCallback {
    private final Context context;

    public BleCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    public void handleException(BleException exception) {
        Toast.makeText(context, exception.getDescription(), Toast.LENGTH_SHORT).show();
    }
}
