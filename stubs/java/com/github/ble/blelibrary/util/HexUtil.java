package com.github.ble.blelibrary.util;

/**
 * Stand-in for the BLE lock library's HexUtil: bytes to and from hexadecimal text.
 */
public final class HexUtil {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexUtil() {
    }

    /** The bytes as upper-case hex pairs separated by spaces, for logs; "" for null. */
    public static String formatHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder text = new StringBuilder(data.length * 3);
        for (byte b : data) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(DIGITS[(b >> 4) & 0xF]).append(DIGITS[b & 0xF]);
        }
        return text.toString();
    }

    /** The bytes that pairs of hex digits stand for; an odd count or a non-hex digit is refused. */
    public static byte[] hexToBytes(char[] hex) {
        if (hex.length % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits");
        }
        byte[] data = new byte[hex.length / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ((digit(hex[2 * i]) << 4) | digit(hex[2 * i + 1]));
        }
        return data;
    }

    private static int digit(char c) {
        int value = Character.digit(c, 16);
        if (value < 0) {
            throw new IllegalArgumentException("not a hex digit: " + c);
        }
        return value;
    }
}
