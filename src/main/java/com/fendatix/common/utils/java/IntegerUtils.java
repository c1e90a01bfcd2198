/*
 * Numbers are cut to int by intValue, so 3.9 gives 3; other objects go through their trimmed text,
 * so " 42 " gives 42 and "4.5" gives defValue.
 */
package com.fendatix.common.utils.java;

/**
 * Reads an int out of a loosely typed value.
 */
public class IntegerUtils {

    /**
     * The value as an int when it is a number or the text of one, else defValue.
     */
    public static int getInteger(Object value, int defValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defValue;
    }
}
