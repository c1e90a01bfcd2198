/*
 * Stateless text helpers for emptiness, joining, distance display, digit checks and random ids.
 */
package com.fendatix.common.utils.java;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.UUID;

/**
 * Text helpers.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The items joined by the separator; "" for a null or empty collection.
     */
    public static String concat(Collection<?> items, String separator) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                // The separator goes before every item but the first, so [a, b, c] with ", " gives
                // "a, b, c"; null items print as "null".
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    /**
     * A distance in metres as display text: below 1000 in whole metres ("850m"), else in
     * kilometres with one decimal ("1.2km").
     */
    public static String calculateDistance(float metres) {
        if (metres < 1000) {
            return Math.round(metres) + "m";
        }
        // DecimalFormat rounds half-even and uses the default locale's decimal mark: 1250 gives
        // "1.2km" and 1260 gives "1.3km".
        return new DecimalFormat("0.0").format(metres / 1000) + "km";
    }

    public static boolean isContainNumber(String text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                // Character.isDigit also accepts non-ASCII digits, such as full-width ones.
                if (Character.isDigit(text.charAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A random version-4 UUID as 36 characters with hyphens.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
