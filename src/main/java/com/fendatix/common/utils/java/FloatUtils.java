/*
 * Rounds and multiplies doubles through BigDecimals built from Double.toString, so the digits a
 * double prints as are what get rounded, not its binary value. Results go back to float or double
 * only at the end.
 */
package com.fendatix.common.utils.java;

import android.content.Context;

import java.math.BigDecimal;

/**
 * Money arithmetic in decimal, and number display.
 */
public class FloatUtils {

    /**
     * The value rounded half up to two decimals: 16.857 gives 16.86.
     */
    public static float formatFloat(double value) {
        // Through Double.toString, 2.675 rounds to 2.68; a BigDecimal made straight from the
        // double would see a value just below it and give 2.67.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * The exact decimal product, free of binary rounding: 0.1 times 3 is 0.3.
     */
    public static Double mul(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /**
     * The product rounded to scale decimals with a BigDecimal rounding mode.
     */
    public static Double mul(double a, double b, int scale, int roundingMode) {
        // roundingMode takes the BigDecimal ROUND_ constants: 0.43 times 3 with scale 1 and
        // ROUND_DOWN gives 1.2.
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b)))
                .setScale(scale, roundingMode).doubleValue();
    }

    /**
     * Rounded half up to two decimals.
     */
    public static double getTwoDouble(Context context, double value) {
        // Same rounding as formatFloat, but the result stays a double, so no float precision is
        // lost.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
