package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/**
 * Stand-in for the WeChat open SDK's BaseResp: the answer WeChat sends back to the app's entry
 * activity, carried in the intent's extras.
 */
public abstract class BaseResp {
    /** The intent extra that names the answer's command type. */
    public static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";

    /** Error codes of an answer. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;

    protected BaseResp() {
    }

    protected BaseResp(Bundle bundle) {
        errCode = bundle.getInt(EXTRA_ERR_CODE);
        errStr = bundle.getString(EXTRA_ERR_STR);
    }

    public abstract int getType();

    /** Writes this answer into the extras of the intent that carries it. */
    public void toBundle(Bundle bundle) {
        bundle.putInt(EXTRA_COMMAND_TYPE, getType());
        bundle.putInt(EXTRA_ERR_CODE, errCode);
        bundle.putString(EXTRA_ERR_STR, errStr);
    }
}
