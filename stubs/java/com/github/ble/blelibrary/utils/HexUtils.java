package com.github.ble.blelibrary.utils;

/**
 * Stand-in for the BLE lock library's HexUtils: bytes as plain hexadecimal text.
 */
public final class HexUtils {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexUtils() {
    }

    /** The bytes as lower-case hex pairs with nothing between them. */
    public static String bytesToHex(byte[] data) {
        char[] text = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            text[2 * i] = DIGITS[(data[i] >> 4) & 0xF];
            text[2 * i + 1] = DIGITS[data[i] & 0xF];
        }
        return new String(text);
    }
}
