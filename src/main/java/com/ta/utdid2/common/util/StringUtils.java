/*
 * Null and zero-length strings count as empty; whitespace-only strings do not.
 */
package com.ta.utdid2.common.util;

/**
 * String helpers of the utdid storage.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
