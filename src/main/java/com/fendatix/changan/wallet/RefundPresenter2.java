/*
 * Handles the deposit refund flow for a CouponView. sendVerifyCode asks AccountApi for a
 * verification code, and SendCodeSubscriber shows a toast on success. applyDepositRefund sends the
 * refund request through CarsharePaymentApi, and RefundSubscriber then moves to the refund screen.
 * Both clients are assigned in onViewAttached, and both methods return early when no view is
 * attached.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.wallet.view.CouponView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * @brief 车享钱包相关逻辑处理
 */
public class RefundPresenter2 extends RxBasePresenter<CouponView> {
    private AccountApi refundApi;
    private CarsharePaymentApi orderApi;

    /**
     * The caller builds the whole request map; nothing is added to it here.
     */
    public void sendVerifyCode(HashMap<String, Object> params) {
        if (!isViewAttached()) return;

        getView().showModalLoading();

        mSubscriptions.add(refundApi.getValidationCode(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new SendCodeSubscriber(this, getView())));
    }

    public void applyDepositRefund(HashMap<String, Object> params) {
        if (!isViewAttached()) return;

        getView().showModalLoading();

        // The refund goes through orderApi, not refundApi, so each of the two requests uses a
        // different client.
        mSubscriptions.add(orderApi.refund(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new RefundSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        // Both clients are replaced together on each attach.
        refundApi = ManagerFactory.getFactory().getManager(AccountApi.class);
        orderApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
    }
}
