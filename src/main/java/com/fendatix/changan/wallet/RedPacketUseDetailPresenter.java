/*
 * Requests a page of red-packet use records from CarsharePaymentApi for a RedPacketsUseDetailView,
 * with the caller's token and page, and routes the reply to RedPacketUseDetailObserver.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.wallet.view.RedPacketsUseDetailView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * 红包使用明细
 */

public class RedPacketUseDetailPresenter extends RxBasePresenter<RedPacketsUseDetailView> {

    private CarsharePaymentApi walletApi;

    /**
     * Unlike the other presenters here, the API handle is fetched in attachView after the base
     * attach, not in onViewAttached.
     */
    @Override
    public void attachView(RedPacketsUseDetailView mvpView) {
        super.attachView(mvpView);
        walletApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
    }

    /**
     * 加载红包使用明细
     */
    public void loadUseDetails(boolean loading, String accessToken, int page) {
        // There is no attached-view check, so a load must follow attachView, since walletApi is
        // set only there.
        getView().showLoading(loading);
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);
        // page is sent as an integer together with the caller's token.
        params.put("page", page);
        mSubscriptions.add(walletApi.getCoinRecord(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RedPacketUseDetailObserver(this, getView(), loading)));
    }
}
