package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat open SDK's WXAPIFactory. No WeChat app answers here: every request sent
 * through the handle it makes is answered as cancelled by the user (errCode
 * {@link BaseResp.ErrCode#ERR_USER_CANCEL}), so nothing is ever paid, unless a test has called
 * {@link #setAnswerForTest(int)}.
 */
public final class WXAPIFactory {
    static volatile int answerErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImpl(context, appId);
    }

    /**
     * Test hook, for tests only: the errCode that later answers carry
     * ({@link BaseResp.ErrCode#ERR_OK} for paid or signed in); the app never calls it.
     */
    public static void setAnswerForTest(int errCode) {
        answerErrCode = errCode;
    }
}
