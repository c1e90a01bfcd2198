/*
 * Trims the text and parses it, so null (trim throws) and malformed digits both fall back to the
 * caller's default; for example " 12 " gives 12.
 */
package com.fendatix.changan.util;

/**
 * Reads numbers from the server's text fields.
 */
public class NumberUtils {

    /**
     * The text as a long, or the default when it is null, empty or not a whole number.
     */
    public static long parseLong(String text, long defValue) {
        try {
            return Long.parseLong(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return defValue;
        }
    }
}
