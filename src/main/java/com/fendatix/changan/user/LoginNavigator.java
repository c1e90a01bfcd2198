package com.fendatix.changan.user;

import android.content.Context;
import android.net.Uri;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;

import java.util.HashMap;

import routing.deeplink.api.core.DeepLinkRouter;

public class LoginNavigator {

    private static Runnable pendingCallback = null;

    /**
     * 登录引导
     *
     * @param context
     */
    public static void startLogin(Context context) {
        // This stores null as the pending task, so it discards any task left by an earlier
        // startLoginWithCallback.
        startLoginWithCallback(context, null);
    }

    /**
     * 完成回调的登录引导
     *
     * @param context
     */
    public static void startLoginWithCallback(Context context, Runnable callback) {
        // A signed-in member's task runs at once, without the login screen.
        if (null != callback && UserSessionManager.getInstance().isLoggedIn()) {
            callback.run();
            return;
        }
        pendingCallback = callback;
        DeepLinkRouter.build(Uri.parse("changan://login")).open(context);
    }

    /**
     * 执行挂起的任务
     */
    public static void runCallback() {
        if (null != pendingCallback) {
            // The task runs before the slot is cleared. If the task itself calls
            // startLoginWithCallback and leaves a new pending task, the clearCallback that follows
            // wipes that new task.
            pendingCallback.run();
            clearCallback();
        }
    }

    /**
     * 清空挂起的任务
     */
    public static void clearCallback() {
        pendingCallback = null;
    }

    public static void logout(Context context, String accessToken) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        ManagerFactory.getFactory().getManager(AccountApi.class)
                .getProtocolList(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new AgreementCallback(context));
    }
}
