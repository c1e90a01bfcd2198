/*
 * Trims the text and parses it as a double; null or text such as "abc" gives defValue instead of
 * an exception.
 */
package com.fendatix.common.utils.java;

/**
 * Parses numbers from text without throwing.
 */
public class NumberParser {

    public static double safeParse(String text, double defValue) {
        if (text != null) {
            try {
                return Double.parseDouble(text.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defValue;
    }
}
