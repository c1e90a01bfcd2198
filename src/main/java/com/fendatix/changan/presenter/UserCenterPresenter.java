/*
 * Loads the user-center data for a HomeView. onViewAttached fetches four API managers, and each
 * public method builds a parameter map, sends one request through ResponseTransformer, adds the
 * subscription to the base presenter's mSubscriptions and hands the response to its own subscriber
 * class. Depending on the subscriber, results go to the view or into GlobalContext with an event
 * post. Every load method dereferences a manager field, so it must run after the view is attached.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.api.MessageApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.HomeView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;

public class UserCenterPresenter extends RxBasePresenter<HomeView> {

    private CarShareApi commonApi;
    private MemberServiceApi userApi;
    private MessageApi messageApi;
    private AccountApi memberApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        //获取Api Manager
        commonApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
        userApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
        messageApi = ManagerFactory.getFactory().getManager(MessageApi.class);
        memberApi = ManagerFactory.getFactory().getManager(AccountApi.class);
    }

    /**
     * Shows a modal loading state, then sends the same guide-page request as
     * HomePagePresenter.loadBannerList; here the result goes to showBanners.
     */
    public void loadBanners(int type) {
        getView().showModalLoading();

        //封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);

        //如果已登录，则带上用户标识
        if (GlobalContext.getInstance().loggedIn) {
            // The token is added only when loggedIn is true; for example, loadBanners(1) while
            // logged out sends just {type=1}.
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }

        //请求网络
        mSubscriptions.add(commonApi.getGuidePage(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new BannerSubscriber(this, getView())));
    }

    /**
     * Shows no loading state. A response with non-empty content opens the agreement screen through
     * AgreementSubscriber.
     */
    public void loadAgreement() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(memberApi.getProtocolList(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new AgreementSubscriber(this, getView())));
    }

    /**
     * Does nothing when logged out, so no request or subscriber is created. Otherwise it sends the
     * token and id to getUpdatedProtocol, and SaveProtocolSubscriber only passes the response to
     * its base class.
     */
    public void deleteItem(String id) {
        if (!GlobalContext.getInstance().loggedIn) {
            //如果当前未登录，则直接返回
            return;
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("id", id);
            mSubscriptions.add(memberApi.getUpdatedProtocol(params)
                    .compose(new ResponseTransformer<>())
                    .subscribe(new SaveProtocolSubscriber(this, getView())));
        }
    }

    /**
     * The result is stored in GlobalContext and shown on the view. The LogUtils call logs a fixed
     * string, not anything built from params.
     */
    public void loadUserInfo() {
        getView().showModalLoading();

        //封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        LogUtils.e("getUserInfo", "getUserInfo : https://api.example/service/member/getMemberInfo?appVersion=android5.5.1");
        //请求网络
        mSubscriptions.add(userApi.getMemberInfo(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new MemberInfoSubscriber(this, getView())));
    }

    /**
     * The score is not shown directly; CreditScoreSubscriber stores it in GlobalContext and posts
     * the drawer update event.
     */
    public void loadCreditScore() {
        getView().showModalLoading();

        //封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        LogUtils.e("getUserInfo", "getCreditScore : https://api.example/service/member/creditscore/info?appVersion=android5.5.1");
        //请求网络
        mSubscriptions.add(userApi.getCreditInfo(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new CreditScoreSubscriber(this, getView())));
    }

    /**
     * Sends no access token, only csaFlag. The JSON of the response data is kept under systeminfo
     * by SystemInfoSubscriber.
     */
    public void loadSystemInfo() {
        getView().showModalLoading();

        //封装参数
        HashMap<String, Object> params = new HashMap<>();
        // csaFlag is one comma-separated string naming eight keys, sent as a single parameter
        // value.
        params.put("csaFlag", "CS_CREDIT_USER_SCORE,CS_CREDIT_SCORE_MONTH,CS_CREDIT_USER_SCORE_MAX,DAILY_RENT_JF_H,DAILY_RENT_MAX_D,PHOTO_FREE_SCORE,SUBSCRIBE_MAX_D,LONG_RENT_MAX_D");

        //请求网络
        mSubscriptions.add(userApi.getArgument(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new SystemInfoSubscriber(this, getView())));
    }

    /**
     * No loading state is shown, and no loggedIn check guards the token.
     */
    public void loadMessageCount() {
        //封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());

        //请求网络
        mSubscriptions.add(messageApi.getMessageModule(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new MessageCountSubscriber(this, getView())));
    }

    /**
     * appType is fixed at 1 and version is GlobalContext's version code. AppVersionSubscriber
     * prompts only when the response carries an update, and it always stores the upload URL and
     * app channel.
     */
    public void checkAppVersion() {
        getView().showModalLoading();

        //封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", 1);
        params.put("version", GlobalContext.getVersionCode());

        //请求网络
        mSubscriptions.add(commonApi.startManage(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new AppVersionSubscriber(this, getView())));
    }

    /**
     * type is sent as caStation and also given to AdSubscriber, which uses it to route the result:
     * loadAdvert(1) sets the startup ad, and any other type sets the home ad.
     */
    public void loadAdvert(int type) {
        getView().showModalLoading();

        //封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("caStation", type);
        LogUtils.e("getUserInfo", "getAd : https://api.example/service/advert/show?appVersion=android5.5.1");

        //请求网络
        mSubscriptions.add(userApi.getPersonAd(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new AdSubscriber(this, getView(), type)));
    }


}
