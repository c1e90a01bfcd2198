/*
 * Drives the red-packet screen. Paged red-packet lists and recharge-card redemption go through
 * CarsharePaymentApi, and a member-info refresh goes through MemberServiceApi. Each request sends
 * the current token from GlobalContext and goes through ResponseTransformer to its own observer:
 * RedPacketListObserver, MemberInfoObserver or ExchangeObserver. The subscriptions are kept in
 * mSubscriptions. The API handles are set in onViewAttached, so requests need an attached view.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.wallet.view.RedPacketsView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * @des 红包列表网络请求
 */

public class RedPacketPresenter extends RxBasePresenter<RedPacketsView> {

    private CarsharePaymentApi walletApi;
    private MemberServiceApi memberApi;

    public void loadRedPackets(boolean loading, String status, int page) {
        // loading picks how the loading view is shown and is also given to the observer for error
        // display.
        getView().showLoading(loading);
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("type", status);
        // page is sent as an integer, so callers can page beyond the fixed page 0 that
        // AccountPresenter uses.
        params.put("page", page);
        mSubscriptions.add(walletApi.getCouponList(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RedPacketListObserver(this, getView(), loading)));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        walletApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
        memberApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }

    /**
     * 加载用户信息
     */

    public void loadMemberInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(memberApi.getMemberInfo(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new MemberInfoObserver(this, getView())));
    }

    /**
     * 兑换
     */

    public void redeem(String cardNumber, String rechargePassword) {
        // The modal loading is hidden by ExchangeObserver only on success.
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // Card number and password are sent as given, with no local check for empty values.
        params.put("number", cardNumber);
        params.put("password", rechargePassword);
        mSubscriptions.add(walletApi.submitRechargeCard(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new ExchangeObserver(this, getView())));
    }
}
