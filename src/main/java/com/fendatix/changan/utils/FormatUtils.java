package com.fendatix.changan.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Text for the numbers the order, price and using screens show: money, distances and durations.
 */
public class FormatUtils {

    /**
     * At most two decimals, without trailing zeros: 12.50 gives "12.5", 3.0 gives "3".
     */
    public static String doubleToString(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * Always two decimals: 12.5 gives "12.50".
     */
    public static String formatTwoDecimals(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * Distances such as an endurance in km, at most two decimals.
     */
    public static String formatDecimal(double value) {
        return doubleToString(value);
    }

    /**
     * A unit price, at most two decimals.
     */
    public static String formatPrice(double value) {
        return doubleToString(value);
    }

    /**
     * A number written as text without its trailing zeros: "12.50" gives "12.5", "3.00" gives
     * "3". Text that is no number comes back as it is; null gives "".
     */
    public static String trimTrailingZeros(String number) {
        if (number == null) {
            return "";
        }
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * "" for null, else the value as text.
     */
    public static String emptyIfNull(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Whole minutes as text.
     */
    public static String toMinutes(int minutes) {
        return String.valueOf(minutes);
    }

    /**
     * A duration in minutes as days, hours and minutes: 1510 gives "1天1小时10分钟", 45 gives
     * "45分钟". Zero parts before the first non-zero one are left out.
     */
    public static String formatMinutes(int minutes) {
        StringBuilder text = new StringBuilder();
        int days = minutes / (24 * 60);
        int hours = minutes % (24 * 60) / 60;
        if (days > 0) {
            text.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        return text.append(minutes % 60).append("分钟").toString();
    }

    /**
     * The text of {@link #formatMinutes(int)} with its numbers drawn numberScale times larger than
     * the units.
     */
    public static Spanned formatDurationSpanned(int minutes, float numberScale) {
        String text = formatMinutes(minutes);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = -1;
        for (int i = 0; i <= text.length(); i++) {
            boolean digit = i < text.length() && Character.isDigit(text.charAt(i));
            if (digit && start < 0) {
                start = i;
            } else if (!digit && start >= 0) {
                builder.setSpan(new RelativeSizeSpan(numberScale), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = -1;
            }
        }
        return builder;
    }

    /**
     * Joins numbers and units, the numbers in a larger size: (3, "月", 7, "日") shows "3月7日" with
     * 3 and 7 enlarged. Strings are units, anything else a number; a string made of digits (a
     * padded minute such as "05") counts as a number too.
     */
    public static Spanned htmlNumberSequence(Object... parts) {
        StringBuilder html = new StringBuilder();
        for (Object part : parts) {
            String text = String.valueOf(part);
            if (!(part instanceof String) || text.matches("\\d+")) {
                html.append("<big>").append(text).append("</big>");
            } else {
                html.append(text);
            }
        }
        return Html.fromHtml(html.toString());
    }
}
