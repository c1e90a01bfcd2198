/*
 * Starts third-party login for Alipay and WeChat. The Alipay path is reactive: it asks the account
 * API for auth info, runs the Alipay SDK authorization with it, and emits the resulting auth code
 * or an error. The WeChat path returns nothing: it sends an authorization request to the installed
 * WeChat app and shows a toast only when the app is missing or the request cannot be sent.
 */
package com.fendatix.changan.config;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.bean.AliAuthInfo;
import com.fendatix.changan.error.ApiException;
import com.fendatix.changan.error.MessageException;
import com.fendatix.changan.utils.AlipayAuthResult;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.utils.android.ContextHolder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observable;

import java.util.Map;

public class AuthHelper {
    /**
     * Scope set on every WeChat authorization request built here.
     */
    public static final String SCOPE_USER_INFO = "snsapi_userinfo";

    /**
     * 使用支付宝登录或注册获得授权码
     *
     * @param activity 用于跳转到授权界面
     * @return 不能保证在主线程回调
     */
    @SuppressWarnings("unchecked")
    public static Observable<String> loginWithAlipay(Activity activity) {
        return ManagerFactory.getFactory().getManager(AccountApi.class).getAliAuthInfo()
                .map(response -> {
                    // A failed API response ends the stream with ApiException before any Alipay
                    // SDK call is made.
                    if (!response.getSuccess()) {
                        throw new ApiException(response);
                    }
                    // authV2 below blocks inside this map until the user leaves the Alipay screen,
                    // so the code is emitted on whichever thread delivered the API response.
                    AliAuthInfo authInfo = response.getData();

                    //创建支付宝授权任务
                    AuthTask authTask = new AuthTask(activity);
                    //开始授权，并等待执行结果
                    Map<String, String> result = authTask.authV2(authInfo.getInfoStr(), true);

                    //授权请求返回结果
                    AlipayAuthResult authResult = new AlipayAuthResult(result);
                    // Only a successful result yields the auth code; any other result ends the
                    // stream with the SDK's error message.
                    if (authResult.isAuthSuccess()) {
                        return authResult.getAuthCode();
                    }
                    //返回结果验证失败
                    throw new MessageException(authResult.getErrorMessage());
                });

    }

    /**
     * 调用微信授权登录
     *
     * @param activity 用于跳转到授权界面
     */
    public static void loginWithWeChat(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        // A missing WeChat app is reported by toast only; no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(ContextHolder.get(), R.string.app_weixin_uninstalled, Toast.LENGTH_SHORT).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = SCOPE_USER_INFO;
            req.state = "weixin";
            // sendReq only hands the request to WeChat, and false means it could not be sent; the
            // authorization response arrives later through the WeChat SDK, not through this
            // method.
            if (!api.sendReq(req)) {
                Toast.makeText(ContextHolder.get(), R.string.app_weixin_auth_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
