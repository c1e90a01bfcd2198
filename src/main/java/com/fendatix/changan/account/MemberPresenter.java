/*
 * Handles member account actions for a MemberInfoView. The header image upload goes through
 * CarViolationApi; member detail, logout and cancellation go through AccountApi; and the user info
 * refresh goes through MemberServiceApi. All three clients are set in onViewAttached. Each action
 * sends the stored user token, tracks its request in mSubscriptions and routes the reply to its
 * own subscriber. The refreshUserInfo subscriber also updates GlobalContext and posts a drawer
 * update event.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.CarViolationApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.account2.MemberInfoView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MemberPresenter extends RxBasePresenter<MemberInfoView> {
    private CarViolationApi memberService;
    private MemberServiceApi tokenService;
    private AccountApi carService;

    public void uploadHeaderImage(String headerImage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // No loading state is shown. The image string is also given to HeaderImageSubscriber so
        // the view receives it with the reply.
        params.put("headerImage", headerImage);
        mSubscriptions.add(memberService.updateHeaderImage(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new HeaderImageSubscriber(this, getView(), headerImage)));
    }

    public void loadMemberInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // The params are built before the attach check, but nothing is sent unless a view is
        // attached.
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(carService.getMemberDetail(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new MemberInfoViewSubscriber(this, getView())));
    }

    public void logout() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // Logout shows no loading state, and its reply only produces a log line in
        // LogoutSubscriber.
        mSubscriptions.add(carService.logout(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new LogoutSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        memberService = ManagerFactory.getFactory().getManager(CarViolationApi.class);
        tokenService = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
        carService = ManagerFactory.getFactory().getManager(AccountApi.class);
    }

    public void cancelAccount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // host and status are both sent as the string "1", not as integers.
        params.put("host", "1");
        params.put("status", "1");
        params.put("csmcLogger", "");
        mSubscriptions.add(carService.cancelAccount((Map) params)
                .compose(new ResponseTransformer<>())
                .subscribe(new CancellationSubscriber(this, getView())));
    }

    public void refreshUserInfo(boolean showModalLoading) {
        // When showModalLoading is false, the refresh runs with no loading state shown.
        if (showModalLoading) {
            getView().showModalLoading();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        LogUtils.e("access_token", "getUserInfo : https://service.example/carshare/member/getMemberInfo?appVersion=android5.5.1");
        // If no reply arrives within the timeout, the stream errors. The unit is seconds, so 30000
        // means about 8 hours 20 minutes.
        mSubscriptions.add(tokenService.getMemberInfo(params)
                .timeout(30000L, TimeUnit.SECONDS)
                .compose(new ResponseTransformer<>())
                .subscribe(new MemberInfoSubscriber(this, getView())));
    }
}
