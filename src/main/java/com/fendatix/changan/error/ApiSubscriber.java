/*
 * Rx subscriber that sorts each emitted response into success, business-error or forced-logout
 * handling against a view, and reports stream errors with a log, a crash report and a toast.
 * onNext and onError both close the modal loading before dispatching. onCompleted, onError and
 * onNext all drop the view reference afterward, so any later callback in the same stream sees a
 * null view and skips UI work. Subclasses override onSuccess, onFailure, onBusinessError or
 * handleError; the base onSuccess and onFailure do nothing.
 */
package com.fendatix.changan.error;

import android.text.TextUtils;
import android.util.Log;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonDataBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.support.JPushAliasHelper;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.base.lcee.RxLceeView;
import com.fendatix.common.netstate.NetworkUtils;
import com.fendatix.common.utils.android.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Subscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 处理错误的订阅者
 */
public class ApiSubscriber<T> extends Subscriber<T> {

    /**
     * Supplies the view context for toasts and navigation and the Rx context for the loading
     * dialog; every use is null-guarded because it is cleared after the first event.
     */
    private RxBaseView view;

    public ApiSubscriber(RxBaseView view) {
        this.view = view;
    }

    //退出登录
    private void forceLogout() {
        // Clears the stored token and member info and empties the push alias before the session
        // logout; navigation to home happens only while a view context is still attached.
        GlobalContext.getInstance().clearUserToken();
        GlobalContext.getInstance().setMemberInfo((MemberInfoBean) null);
        JPushAliasHelper.setAlias("");
        if (view != null && view.getViewContext() != null) {
            view.getViewContext().startActivity(HomeActivity.createIntent());
        }
        HomeActivity.setUserTagged(false);
        UserSessionManager.getInstance().logout();
    }

    /**
     * Every error is logged and posted to the crash-reporting service even when no view is
     * attached. The toast is chosen by checking connectivity first, so with no connection the
     * no-network text wins even for a timeout. Unmatched types get no toast, only a log of the
     * resource id.
     */
    private void reportError(final Throwable e) {

        //打印错误
        LogUtils.e("handleException", "请求接口报错 ： " + e.toString());

        //发送错误
        CrashReport.postCatchedException(e);

        if (view != null && view.getViewContext() != null) {
            if (!NetworkUtils.isConnectedByState(view.getViewContext())) {
                view.getViewContext().toastS(R.string.network_not);
            } else if (e instanceof ConnectException) {
                view.getViewContext().toastS(R.string.network_error);
            } else if (e instanceof HttpException) {
                view.getViewContext().toastS(R.string.network_server_error);
            } else if (e instanceof SocketTimeoutException) {
                view.getViewContext().toastS(R.string.network_time_out_error);
            } else if (e instanceof NumberFormatException) {
                view.getViewContext().toastS(R.string.network_number_error);
            } else if (e instanceof ClassFormatError) {
                view.getViewContext().toastS(R.string.network_class_format_error);
            } else {
                Log.e("其他错误", R.string.network_other_error + "");
            }
        }
    }

    /**
     * Public hook called from onError; a subclass overriding it replaces the default reporting.
     */
    public void handleError(Throwable e) {
        reportError(e);
    }

    public void onSuccess(T t) {

    }

    public void onFailure(String code, String text) {
    }

    @Override
    public void onCompleted() {
        // Releases the view so the subscriber stops touching UI once the stream ends.
        view = null;
    }

    @Override
    public void onError(Throwable e) {
        // The loading dialog is closed before reporting so it does not stay up over the error
        // toast.
        hideLoading();
        e.printStackTrace();
        handleError(e);
        view = null;
    }

    @Override
    public void onNext(T t) {
        hideLoading();
        // Only CommonDataBean results have their success flag checked; any other type goes
        // straight to onSuccess.
        if (t instanceof CommonDataBean) {
            CommonDataBean newT = (CommonDataBean) t;
            if (newT.getSuccess()) {
                onSuccess(t);
            } else {

                // Code "100" shows the login-expired toast and forces logout without calling
                // onBusinessError. Any other code, and a null or empty code, goes to
                // onBusinessError; for example, code "" leads to onBusinessError and code "100"
                // leads to forceLogout.
                if (!TextUtils.isEmpty(newT.getCode())) {
                    if (newT.getCode().equals("100")) {
                        if (view != null && view.getViewContext() != null) {
                            view.getViewContext().toastS("登录失效，请重新登录!");
                        }
                        forceLogout();
                    } else {
                        onBusinessError(t, newT.getCode(), newT.getText());
                    }
                } else {
                    onBusinessError(t, newT.getCode(), newT.getText());
                }

            }
        } else {
            onSuccess(t);
        }
        view = null;
    }

    /**
     * Uses the Rx context rather than the view context, because that is the context that owns the
     * modal loading.
     */
    private void hideLoading() {
        if (view != null && view.getRxContext() != null) {
            view.getRxContext().closeModalLoading();
        }
    }

    /**
     * LCEE views show their content area with null data and get neither a toast nor onFailure.
     * Other views get a long toast of the text, except for the one ad-not-configured text, and
     * then onFailure.
     */
    public void onBusinessError(T newT, String code, String text) {
        if (view != null && view.getViewContext() != null) {

            if (view instanceof RxLceeView) {
                RxLceeView rxLceeView = (RxLceeView) view;
                rxLceeView.showContent();
                rxLceeView.setData(null);
            } else {
                if (!text.equals("广告未配置")) {
                    view.getViewContext().toastL(text);
                }
                onFailure(code, text);
            }
        }
    }
}
