/*
 * One static check that runs from cheapest to dearest: the pattern first, then the birth date,
 * then the check character for 18-character numbers only.
 */
package com.fendatix.changan.support;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a mainland resident ID number: 15 digits, or 17 digits and a check character (digit or
 * X) that matches the weighted sum of the others, with a birth date that is not in the future.
 */
public class IdCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    /**
     * @throws ParseException when the birth date part is no date at all
     */
    public static boolean isValidIdCard(String id) throws ParseException {
        // A null id throws NullPointerException here; upper-casing lets a lower-case x pass as the
        // check character.
        String number = id.trim().toUpperCase();
        if (!number.matches("\\d{15}|\\d{17}[0-9X]")) {
            return false;
        }
        // Characters 7 to 14 hold the birth date; a 15-digit number stores a two-digit year, which
        // is read as 19xx.
        String birth = number.length() == 18 ? number.substring(6, 14) : "19" + number.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing makes impossible dates such as month 13 throw ParseException instead of
        // rolling over.
        format.setLenient(false);
        Date date = format.parse(birth);
        if (date.after(new Date())) {
            return false;
        }
        if (number.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum modulo 11 picks the expected character; for example, a remainder of 2
        // requires X.
        return CHECK_CHARS.charAt(sum % 11) == number.charAt(17);
    }
}
