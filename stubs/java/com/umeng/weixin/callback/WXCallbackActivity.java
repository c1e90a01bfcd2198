package com.umeng.weixin.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.weixin.umengwx.a_2;
import com.umeng.weixin.umengwx.b_2;

/**
 * Stand-in for the Umeng share SDK's WXCallbackActivity: the base of the app's WeChat entry
 * screen, which reads what WeChat sent in the intent and hands it to {@link #onReq} or
 * {@link #onResp}. Umeng's shares get no WeChat answers here (see
 * {@link com.umeng.socialize.ShareAction}), so both just close the screen.
 */
public class WXCallbackActivity extends Activity {
    private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /** Hands what WeChat sent on: an answer to {@link #onResp}, a request to {@link #onReq}. */
    protected void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey(EXTRA_COMMAND_TYPE)) {
            finish();
        } else if (extras.containsKey(EXTRA_ERR_CODE)) {
            onResp(new b_2());
        } else {
            onReq(new a_2());
        }
    }

    /**
     * Only closes the screen; Umeng's onResp first hands the answer to the share's listener.
     */
    public void onResp(b_2 resp) {
        finish();
    }

    public void onReq(a_2 req) {
        finish();
    }
}
