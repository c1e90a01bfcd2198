/*
 * Splits the raw text on semicolons and keeps only the value of the part that starts with
 * resultStatus; null or empty text leaves the status null.
 */
package com.fendatix.module.pay;

import android.text.TextUtils;

/**
 * The outcome string Alipay's pay call returns, {@code resultStatus={9000};result={...};memo={...}},
 * read by its parts.
 */
public class AlipayResult {

    private String resultStatus;

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // Takes what lies between "resultStatus={" and the part's last "}", so
        // "resultStatus={9000}" gives "9000".
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    /** "9000" when the payment went through; null when the result carried no status. */
    public String getResultStatus() {
        return resultStatus;
    }
}
