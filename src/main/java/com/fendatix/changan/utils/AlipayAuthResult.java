/*
 * Interprets the map returned by an Alipay authorization call. Its "resultStatus" entry gives the
 * overall outcome, and its "result" entry is an "&"-joined string of key=value pairs that the
 * constructor parses once into resultFields. getAuthCode and isAuthSuccess then read from
 * resultFields.
 */
package com.fendatix.changan.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AlipayAuthResult {

    public static final String STATUS_SUCCESS = "9000";//授权成功
    public static final String STATUS_CANCELLED = "6001";//授权取消

    public static final String RESULT_CODE_SUCCESS = "200";
    public static final String RESULT_CODE_1005 = "1005";
    public static final String RESULT_CODE_202 = "202";

    private Map<String, String> rawResult;
    private Map<String, String> resultFields;

    public AlipayAuthResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        // rawResult must not be null. A missing or empty "result" leaves resultFields empty, so
        // getAuthCode then returns null.
        resultFields = parseResult(rawResult.get("result"));
    }

    public String getAuthCode() {
        return resultFields.get("auth_code");
    }

    public String getErrorMessage() {
        if (TextUtils.equals(rawResult.get("resultStatus"), STATUS_CANCELLED)) {
            return "授权取消";
        } else {
            return "授权失败";
        }
    }

    /**
     * Both checks must pass: status "9000" and result_code "200".
     */
    public boolean isAuthSuccess() {
        if (TextUtils.equals(STATUS_SUCCESS, rawResult.get("resultStatus"))) {
            return TextUtils.equals(resultFields.get("result_code"), RESULT_CODE_SUCCESS);
        }
        return false;
    }

    public static Map<String, String> parseResult(String result) {
        Map<String, String> resultMap = new HashMap<>();
        if (TextUtils.isEmpty(result)) {
            return resultMap;
        }
        String[] resultParams = result.split("&");

        for (String resultParam : resultParams) {
            if (!TextUtils.isEmpty(resultParam)) {
                // A pair with no value, such as "k=", splits into one part and is dropped. For
                // "a=b=c" only "b" is stored, and a repeated key keeps its last value.
                String[] keyAndValues = resultParam.split("=");
                if (keyAndValues.length >= 2) {
                    resultMap.put(keyAndValues[0], keyAndValues[1]);
                }
            }
        }
        return resultMap;
    }

}
