package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Alipay SDK's AuthTask (sign-in and authorization through Alipay). No Alipay app
 * is here, so an authorization ends as cancelled by the user (resultStatus 6001) unless a test
 * has called {@link #setResultStatusForTest(String)}; a granted one carries a fresh auth_code.
 */
public class AuthTask {
    private static volatile String resultStatus = PayTask.STATUS_CANCELLED;

    public AuthTask(Activity activity) {
    }

    /**
     * Test hook, for tests only: the resultStatus that later authorizations end with ("9000" for
     * granted); the app never calls it.
     */
    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }

    /** Asks the user to grant what {@code authInfo} names; returns resultStatus, memo and result. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        // Returns at once with the stored status and opens no Alipay screen, unlike the SDK, whose
        // authV2 blocks while the user authorizes.
        String status = resultStatus;
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", status);
        if (PayTask.STATUS_SUCCESS.equals(status)) {
            answer.put("memo", "");
            answer.put("result", "success=true&result_code=200&auth_code="
                    + UUID.randomUUID().toString().replace("-", ""));
        } else {
            answer.put("memo", PayTask.STATUS_CANCELLED.equals(status) ? "用户取消" : "授权失败");
            answer.put("result", "");
        }
        return answer;
    }
}
