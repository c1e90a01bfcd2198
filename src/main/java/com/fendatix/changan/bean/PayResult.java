/*
 * Splits the raw string on semicolons and keeps two values. memo and any other part are ignored.
 */
package com.fendatix.changan.bean;

/**
 * Result of an Alipay payment, read from the string that the SDK gives back:
 * resultStatus={9000};memo={...};result={...}.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A null input leaves both fields null. resultStatus is tested first because it also starts
     * with result; if the order were swapped, every status part would land in result.
     */
    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // Takes the text between key={ and the last } of the part, so resultStatus={9000} gives
        // 9000. A part with no closing brace throws StringIndexOutOfBoundsException.
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
