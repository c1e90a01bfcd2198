/*
 * Static helpers that turn numbers into display strings: decimal text via BigDecimal or
 * DecimalFormat, trimmed decimal strings, and Chinese day/hour/minute durations built as spans
 * whose digits can be enlarged. formatMinutes reuses the spanned builder and drops the styling
 * through toString. htmlNumberSequence builds escaped HTML and parses it back into a Spanned.
 */
package com.fendatix.changan.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Turns the app's amounts, distances and durations into display text.
 */
public class FormatUtils {

    private static final int MINUTES_PER_HOUR = 60;
    private static final int MINUTES_PER_DAY = 24 * MINUTES_PER_HOUR;

    private FormatUtils() {
    }

    /** The value without trailing zeros: 12.0 gives "12", 12.50 gives "12.5". */
    public static String doubleToString(double value) {
        // valueOf goes through Double.toString, so 0.1 gives "0.1", not its binary expansion.
        // toPlainString avoids the exponent form that stripTrailingZeros would otherwise give, for
        // example "1E+2" for 100.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** The value rounded to two decimals: 12.5 gives "12.50". */
    public static String formatTwoDecimals(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** A decimal text without trailing zeros after the point: "12.50" gives "12.5", "12.00" gives "12". */
    public static String trimTrailingZeros(String text) {
        // Text without a point is returned unchanged, so "100" keeps its zeros.
        if (text == null || text.indexOf('.') < 0) {
            return text;
        }
        return text.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    /** A duration in minutes as days, hours and minutes, e.g. 1505 gives "1天1小时5分钟". */
    public static String formatMinutes(int minutes) {
        return formatDurationSpanned(minutes, 1f).toString();
    }

    /** Like {@link #formatMinutes(int)}, with the numbers drawn {@code numberScale} times the text size. */
    public static Spanned formatDurationSpanned(int minutes, float numberScale) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        int days = minutes / MINUTES_PER_DAY;
        // Hours are what remains within a day. For example, 60 gives 0 days and 1 hour, which
        // displays as "1小时0分钟".
        int hours = minutes % MINUTES_PER_DAY / MINUTES_PER_HOUR;
        if (days > 0) {
            appendNumber(text, days, numberScale).append("天");
        }
        // Hours are shown whenever days are, even at zero, so 1440 gives "1天0小时0分钟". Minutes are
        // always shown, so 0 gives "0分钟".
        if (days > 0 || hours > 0) {
            appendNumber(text, hours, numberScale).append("小时");
        }
        appendNumber(text, minutes % MINUTES_PER_HOUR, numberScale).append("分钟");
        return text;
    }

    private static SpannableStringBuilder appendNumber(SpannableStringBuilder text, int number, float scale) {
        int start = text.length();
        text.append(String.valueOf(number));
        // EXCLUSIVE_EXCLUSIVE keeps the size span from stretching over the unit text appended
        // right after it.
        text.setSpan(new RelativeSizeSpan(scale), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** Joins numbers and their units (number, unit, number, unit, ...), the numbers shown big. */
    public static Spanned htmlNumberSequence(Object... numbersAndUnits) {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < numbersAndUnits.length; i++) {
            // Each value is escaped before it is tagged, so a "<" in a unit cannot open a tag.
            // Even indices are numbers and odd ones are units.
            String part = Html.escapeHtml(String.valueOf(numbersAndUnits[i]));
            html.append(i % 2 == 0 ? "<big>" + part + "</big>" : part);
        }
        return Html.fromHtml(html.toString());
    }
}
