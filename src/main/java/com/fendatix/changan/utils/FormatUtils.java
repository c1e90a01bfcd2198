package com.fendatix.changan.utils;

import java.text.DecimalFormat;

/**
 * Number text for the screens: amounts and distances with at most two decimals, trailing zeros
 * dropped (12.50 shows as 12.5, 12.00 as 12).
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    public static String doubleToString(double value) {
        return new DecimalFormat("0.##").format(value);
    }
}
