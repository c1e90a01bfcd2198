/*
 * Receives WeChat callbacks through the WeChat SDK and turns a login authorization reply into a
 * CodeMessage event, while other traffic goes on to the Umeng callback base class. onCreate and
 * onNewIntent pass each incoming intent to wxApi, which calls back onResp or onReq here. A
 * COMMAND_SENDAUTH reply is posted through EventBusHelper, and the activity finishes after any
 * response. The three Umeng overrides ask isAuthResponse first, so the base class does not process
 * an authorization reply as well.
 */
package com.fendatix.changan.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.fendatix.changan.event.CodeMessage;
import com.fendatix.common.support.EventBusHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.weixin.callback.WXCallbackActivity;
import com.umeng.weixin.umengwx.a_2;
import com.umeng.weixin.umengwx.b_2;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler{
    /**
     * 微信sdk接口
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses the launch intent and calls onResp or onReq on this activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Relies on wxApi from onCreate. Because setIntent is not called, getIntent() in
        // isAuthResponse still returns the intent that started the activity.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            postAuthResult(baseResp);
        }

        // Runs for every response type, so the activity closes even when the reply is not an
        // authorization.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    // 授权结果由本类处理，不交给友盟回调
    @Override
    protected void handleIntent(Intent intent) {
        // Same isAuthResponse check as the two Umeng callbacks below.
        if (!isAuthResponse()) {
            super.handleIntent(intent);
        }
    }

    @Override
    public void onResp(b_2 resp) {
        if (!isAuthResponse()) {
            super.onResp(resp);
        }
    }

    @Override
    public void onReq(a_2 req) {
        if (!isAuthResponse()) {
            super.onReq(req);
        }
    }

    /**
     * 发送授权结果事件
     */
    private void postAuthResult(BaseResp baseResp) {
        // The instanceof check guards the cast. errCode and code go into the event unchanged, with
        // no check on either.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp)baseResp;
            int errCode = resp.errCode;
            String code = resp.code;
            EventBusHelper.post(new CodeMessage(errCode, code));
        }
    }

    /**
     * 判断当前是否是认证结果
     */
    private boolean isAuthResponse() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, so a plain launch intent counts as not an
        // authorization.
        int type = intent.getIntExtra("_wxapi_command_type", 0);
        if (type != ConstantsAPI.COMMAND_SENDAUTH) {
            return false;
        }

        // Rebuilds a SendAuth.Resp from the extras and checks its type again before answering
        // true.
        SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
        return resp.getType() == ConstantsAPI.COMMAND_SENDAUTH;
    }
}
