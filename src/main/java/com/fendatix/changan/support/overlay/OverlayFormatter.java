/*
 * Two static formatters, each picking its unit from the size of the value.
 */
package com.fendatix.changan.support.overlay;

import java.text.DecimalFormat;

/**
 * Text for a route's length and time as the route overlays and the map screens show them.
 */
public class OverlayFormatter {

    /**
     * A route time in seconds: under an hour in minutes ("25分钟"), else hours and minutes
     * ("1小时5分钟").
     */
    public static String formatDuration(int seconds) {
        // Integer division drops leftover seconds; for example, 3959 s gives 65 minutes, then
        // 1小时5分钟.
        int minutes = seconds / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /**
     * A route length in metres: under a kilometre in metres ("850米"), else kilometres with one
     * decimal ("2.3公里").
     */
    public static String formatDistance(int meters) {
        if (meters < 1000) {
            return meters + NavStrings.UNIT_METER;
        }
        // Dividing by 1000.0 keeps the fraction, and the pattern 0.0 rounds it to one decimal; for
        // example, 2349 m gives 2.3.
        return new DecimalFormat("0.0").format(meters / 1000.0) + NavStrings.UNIT_KILOMETER;
    }
}
