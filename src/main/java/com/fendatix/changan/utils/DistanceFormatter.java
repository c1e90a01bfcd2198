/*
 * Values above 1000 become kilometres with one decimal, so 1500 gives "1.5km". Anything else is
 * truncated to whole 米, so 999.9 gives "999米".
 */
package com.fendatix.changan.utils;

import java.util.Locale;

public class DistanceFormatter {

    public static String formatDistance(double distance) {
        if (distance > 1000) {
            return String.format(Locale.US, "%.01fkm", distance / 1000.0);
        }

        return String.format(Locale.US, "%d米", (long) distance);
    }
}
