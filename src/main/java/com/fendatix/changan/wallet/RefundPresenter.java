/*
 * Cancels a pending refund and loads refund details for a RefundView through MemberServiceApi.
 * Both send only the current token, show a modal loading view and route the reply to
 * RefundResultObserver or RefundDetailObserver. memberApi is set in onViewAttached, so both need
 * an attached view.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.wallet.view.RefundView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class RefundPresenter extends RxBasePresenter<RefundView> {

    private MemberServiceApi memberApi;

    /**
     * 撤销退款
     */
    public void submitRefund() {
        // Only submitRefund checks for an attached view; loadRefundDetail calls getView()
        // directly.
        if (!isViewAttached()) return;
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // The cancel request carries only the token, so the server decides which refund is
        // cancelled.
        mSubscriptions.add(memberApi.cancelRefund(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RefundResultObserver(this, getView())));
    }

    /**
     * 加载退款详情
     */

    public void loadRefundDetail() {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(memberApi.getRefundDetail(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RefundDetailObserver(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // memberApi is assigned only here, when the view attaches.
        memberApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }
}
