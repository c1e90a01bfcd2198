package com.github.ble.blelibrary.exception;

/**
 * Stand-in for the BLE lock library's BleException: why a connection or a write failed.
 */
public class BleException {
    /** The link to the device was lost or could not be made; the code is the GATT status. */
    public static final int CODE_CONNECT = 1;
    /** A write was refused or failed; the code is the GATT status where there is one. */
    public static final int CODE_WRITE = 2;
    /** The service or characteristic asked for is not on the device. */
    public static final int CODE_NOT_FOUND = 3;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{" + code + ": " + description + "}";
    }
}
