package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

/**
 * Stand-in for the WeChat open SDK's IWXAPI implementation: answers each request the way WeChat
 * does, by starting the app's {@code .wxapi} entry activity with the answer in its extras, which
 * the activity reads back through {@link #handleIntent}.
 */
final class WXApiImpl implements IWXAPI {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Context context;
    private String appId;

    WXApiImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean sendReq(BaseReq req) {
        // WeChat takes no request from an app that has not named its app id.
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        BaseResp resp;
        String entry;
        if (req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            resp = new PayResp();
            entry = ".wxapi.WXPayEntryActivity";
        } else if (req.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp authResp = new SendAuth.Resp();
            authResp.state = ((SendAuth.Req) req).state;
            resp = authResp;
            entry = ".wxapi.WXEntryActivity";
        } else {
            return false;
        }
        resp.errCode = WXAPIFactory.answerErrCode;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            ((SendAuth.Resp) resp).code = UUID.randomUUID().toString().replace("-", "");
        }
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String packageName = context.getPackageName();
        Intent intent = new Intent().setClassName(packageName, packageName + entry).putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return false;
        }
        switch (extras.getInt(BaseResp.EXTRA_COMMAND_TYPE)) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                handler.onResp(new PayResp(extras));
                return true;
            case ConstantsAPI.COMMAND_SENDAUTH:
                handler.onResp(new SendAuth.Resp(extras));
                return true;
            default:
                return false;
        }
    }
}
