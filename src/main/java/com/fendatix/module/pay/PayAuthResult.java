/*
 * Reads the three values out of the map once, in the constructor, and exposes them through
 * getters; a null map or a missing key leaves that value null.
 */
package com.fendatix.module.pay;

import java.util.Map;

/**
 * The outcome of an Alipay authorisation, as the map its auth call returns (resultStatus, result,
 * memo).
 */
public class PayAuthResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    /**
     * @param removeBrackets strip the braces Alipay puts around each value
     */
    public PayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = value(rawResult, "resultStatus", removeBrackets);
        result = value(rawResult, "result", removeBrackets);
        memo = value(rawResult, "memo", removeBrackets);
    }

    private static String value(Map<String, String> rawResult, String key, boolean removeBrackets) {
        String value = rawResult == null ? null : rawResult.get(key);
        // Each brace is removed on its own: "{9000}" gives "9000", "{abc" gives "abc", and a value
        // with no braces is kept as it is.
        if (value != null && removeBrackets) {
            if (value.startsWith("{")) {
                value = value.substring(1);
            }
            if (value.endsWith("}")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    /** "9000" when authorised. */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /** Alipay's message to the user (its memo). */
    public String getMessage() {
        return memo;
    }
}
