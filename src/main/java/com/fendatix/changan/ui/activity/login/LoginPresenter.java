/*
 * Drives the phone-number login screen. Each action builds a parameter map, calls an AccountApi or
 * CarShareApi endpoint obtained from ManagerFactory, runs the result through ResponseTransformer
 * and reports back to the LoginView. Every subscription goes into one CompositeSubscription, so
 * destroy() cancels all pending requests together. Once that composite is unsubscribed, RxJava
 * unsubscribes anything added to it later at once, so requests made after destroy() never report
 * back.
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
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.java.GsonHolder;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class LoginPresenter implements Presenter<LoginView> {
    private CompositeSubscription subscriptions;
    private LoginView view;
    @Override
    public void sendVerifyCode(String phoneNo) {
        // The loading indicator shown here is hidden again on both the success and the error path
        // below.
        getView().showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNo);
        params.put("type", 1);
        LogUtils.e("login ","getVerifyCode  :https://api.example/getValidationCode");
        Subscription s = ManagerFactory.getFactory().getManager(AccountApi.class).getValidationCode(params).timeout(50000, TimeUnit.SECONDS)
                .compose(new ResponseTransformer<>())
                .subscribe(response -> {
                    getView().hideLoading();
                    // A response whose success flag is false becomes an ApiException. Thrown
                    // inside the success callback, RxJava routes it to the error callback, which
                    // hides loading again and shows the ErrorMessages text.
                    if (!response.getSuccess()) {
                        throw new ApiException(response);
                    }
                    getView().onVerifyCodeSent();
                }, e -> {
                    getView().hideLoading();
                    LogUtils.e("login ","getVerifyCode error :"+e);
                    // The toast uses the app-wide context from ContextHolder rather than the view,
                    // and the view itself is not told about the failure.
                    Toast.makeText(ContextHolder.get(), ErrorMessages.getErrorMessage(e),Toast.LENGTH_SHORT).show();
                });
        subscriptions.add(s);
    }
    public LoginPresenter(LoginView view) {
        this.subscriptions = new CompositeSubscription();
        this.view = view;
    }
    @Override
    public void destroy() {
        // After this, no success or error callback reaches the view, so a closed screen is not
        // touched.
        subscriptions.unsubscribe();
    }
    @Override
    public LoginView getView() {
        return view;
    }
    @Override
    public void login(String phoneNo, String verifyCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNo);
        params.put("code", verifyCode);
        getView().showLoading();
        Subscription s = ManagerFactory
                .getFactory()
                .getManager(AccountApi.class)
                .login(params)
                .compose(new ResponseTransformer<>())
                .subscribe(response -> {
                    getView().hideLoading();
                    if (!response.getSuccess()) {
                        throw new ApiException(response);
                    }
                    // The payload is converted to JSON and back with Gson so that whatever type
                    // getData returns is mapped field by field onto UserData.
                    UserData user = GsonHolder.get().fromJson(GsonHolder.get().toJson(response.getData()), UserData.class);
                    getView().onLoginSuccess(user);
                }, e -> {
                    getView().hideLoading();
                    // Every failure, including an ApiException raised for a false success flag, is
                    // passed to the view to present.
                    getView().onLoginError(e);
                });
        subscriptions.add(s);
    }

    @Override
    public void fetchChargeRules(Context context) {
        // Without a Context nothing can be started, so no request is sent.
        if (context == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // ChargeRuleSubscriber gets the view for base error handling and the Context it needs to
        // open the protocol page.
        subscriptions.add(ManagerFactory.getFactory().getManager(CarShareApi.class).getUserProtocol(params)//请求获取计费规则
                .compose(new ResponseTransformer<>())
                .subscribe(new ChargeRuleSubscriber(this, getView(),context)));

    }
}
