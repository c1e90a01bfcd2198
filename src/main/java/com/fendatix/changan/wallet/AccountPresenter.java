/*
 * Loads the wallet account and a red-packet list for a RedPacketsAccountView. loadAccount sends
 * caller-built params to MemberServiceApi and UserAccountObserver shows the result.
 * loadRedPacketList builds its own params with the token, the given type and page 0, and sends
 * them to CarsharePaymentApi for RedPacketObserver. Both API handles are set in onViewAttached.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.wallet.view.RedPacketsAccountView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * @des 钱包中心
 */

public class AccountPresenter extends RxBasePresenter<RedPacketsAccountView> {

    private MemberServiceApi memberApi;
    private CarsharePaymentApi walletApi;

    /**
     * 加载钱包账户信息
     */
    public void loadAccount(HashMap<String, Object> params) {
        // Returns without a request when no view is attached; loadRedPacketList has no such check
        // and calls getView() directly.
        if (!isViewAttached()) return;
        getView().showModalLoading();
        mSubscriptions.add(memberApi.getAccount(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new UserAccountObserver(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        memberApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
        walletApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
    }

    /**
     * 加载红包列表
     */
    public void loadRedPacketList(String status) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("type", status);
        // Always page 0 here; RedPacketPresenter.loadRedPackets is the load that takes a page
        // number.
        params.put("page", 0);
        mSubscriptions.add(walletApi.getCouponList(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RedPacketObserver(this, getView())));
    }
}
