/*
 * Two static checks that reject null or empty text first, then require the whole string to match a
 * pattern.
 */
package com.fendatix.changan.support;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of what a user typed as a mobile number or a mailbox.
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * Accepts a local part of word characters, dots, plus and minus, then a domain with at least
     * one dot-separated label.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * A mainland mobile number: eleven digits starting with 1.
     */
    public static boolean isMobileNumber(String number) {
        return !TextUtils.isEmpty(number) && MOBILE.matcher(number).matches();
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }
}
