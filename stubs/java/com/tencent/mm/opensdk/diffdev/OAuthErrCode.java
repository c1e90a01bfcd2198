package com.tencent.mm.opensdk.diffdev;

/**
 * Stand-in for the WeChat open SDK's OAuthErrCode: the outcome codes of a sign-in.
 */
public enum OAuthErrCode {
    WechatAuth_Err_OK(0);

    private final int code;

    OAuthErrCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
