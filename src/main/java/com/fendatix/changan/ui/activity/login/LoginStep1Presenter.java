/*
 * Presenter for binding a phone number after a third-party login. The uuid token and auth type
 * fixed at construction are sent, together with the mobile number and the code, to the thirdBind
 * endpoint. Verification codes and the protocol page use the same endpoints as LoginPresenter. All
 * subscriptions sit in one CompositeSubscription that destroy() cancels together. No loading
 * indicator is shown or hidden here.
 */
package com.fendatix.changan.ui.activity.login;

import android.content.Context;
import android.widget.Toast;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.error.ApiException;
import com.fendatix.changan.error.ErrorMessages;
import com.fendatix.changan.user.UserData;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.utils.android.ContextHolder;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;

public class LoginStep1Presenter implements Presenter<LoginView> {
    private CompositeSubscription subscriptions;
    private LoginView view;
    /**
     * Sent as uuid_token with each thirdBind request.
     */
    private String uuidToken;
    /**
     * Sent as auth_type exactly as it was received.
     */
    private int authType;
    @Override
    public void sendVerifyCode(String phoneNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNo);
        params.put("type", 1);
        Subscription s = ManagerFactory.getFactory().getManager(AccountApi.class).getValidationCode(params)
                .compose(new ResponseTransformer<>())
                .subscribe(response -> {
                    getView().onVerifyCodeSent();
                }, e -> {
                    // Errors only produce a toast on the app-wide context from ContextHolder, and
                    // the view is not notified.
                    Toast.makeText(ContextHolder.get(), ErrorMessages.getErrorMessage(e),Toast.LENGTH_SHORT).show();
                });
        subscriptions.add(s);
    }
    public LoginStep1Presenter(LoginView view,String token,int auth_type) {
        this.subscriptions = new CompositeSubscription();
        this.view = view;
        this.uuidToken=token;
        this.authType=auth_type;
    }
    @Override
    public void destroy() {
        subscriptions.unsubscribe();
    }
    @Override
    public LoginView getView() {
        return view;
    }
    /**
     * 第三方登录绑定手机号接口
     */
    @Override
    public void login(String phoneNo, String verifyCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("auth_type", authType);
        params.put("code", verifyCode);
        params.put("mobile", phoneNo);
        params.put("uuid_token", uuidToken);
        Subscription s = ManagerFactory
                .getFactory()
                .getManager(AccountApi.class)
                .thirdBind(params)
                .compose(new ResponseTransformer<>())
                .subscribe(response -> {
                    // A false success flag becomes an ApiException, which RxJava delivers to the
                    // error callback and from there to onLoginError.
                    if (!response.getSuccess()) {
                        throw new ApiException(response);
                    }
                    // The user comes from the ThirdAuthBean login data.
                    UserData user = response.getData().getLoginData();
                    // No Gson conversion is needed because the login data is already typed as
                    // UserData.
                    getView().onLoginSuccess(user);
                }, e -> {
                    getView().onLoginError(e);
                });
        subscriptions.add(s);
    }

    @Override
    public void fetchChargeRules(Context context) {
        // Without a Context there is nothing to start the page from, so no request is made.
        if (context == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // ChargeRuleSubscriberStep1 receives the view for base error handling and the Context used
        // to open the protocol page.
        subscriptions.add(ManagerFactory.getFactory().getManager(CarShareApi.class).getUserProtocol(params)//请求获取计费规则
                .compose(new ResponseTransformer<>())
                .subscribe(new ChargeRuleSubscriberStep1(this, getView(),context)));

    }
}
