/*
 * Loads refund history for a RefundHistoryView via CarsharePaymentApi, ten entries per page, and
 * hands the reply to RefundHistoryObserver.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.wallet.view.RefundHistoryView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class RefundHistoryPresenter extends RxBasePresenter<RefundHistoryView> {

    private CarsharePaymentApi walletApi;

    /**
     * 加载退款历史
     */
    public void loadRefundHistory(boolean showLoadingBar, int page) {
        // Returns without a request when no view is attached.
        if (!isViewAttached()) return;
        getView().showLoading(showLoadingBar);
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("page", page);
        // pageSize is fixed at 10, so page 3 asks the server for page 3 with 10 entries.
        params.put("pageSize", 10);
        // showLoadingBar drives the loading view now and is kept by the observer for error
        // display.
        mSubscriptions.add(walletApi.getRefundList(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RefundHistoryObserver(this, getView(), showLoadingBar)));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        walletApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
    }
}
