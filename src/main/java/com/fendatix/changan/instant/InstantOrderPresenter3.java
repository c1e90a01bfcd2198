/*
 * Presenter for the deposit, payment and rental-order steps. Each method sends a parameter map to
 * one of three API managers fetched in onViewAttached and subscribes a result handler that acts on
 * the view. Only submitPayment and cancelPayment check isViewAttached; the other methods assume an
 * attached view and initialized managers. The rental order result is routed by pay mode in
 * PayOrderSubscriber, and a cancelled booking finishes the screen through
 * FinishOnSuccessSubscriber.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.DepositionView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class InstantOrderPresenter3 extends RxBasePresenter<DepositionView> {
    public void submitOrder(long pId, int cstRef, String rCode) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // The arguments are renamed on the wire: pId is sent as cstId, cstRef as orderType and
        // rCode as money, each value unchanged.
        params.put("cstId", pId);
        params.put("orderType", cstRef);
        params.put("money", rCode);

        // This goes through the member service API, and UrlDataSubscriber handles the reply.
        mSubscriptions.add(pointApi2.getPreAli(params)
                .compose(new ResponseTransformer())
                .subscribe(new UrlDataSubscriber(this, getView())));
    }

    public void submitPointsResult(String results) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // The results string is sent unchanged to preSyncBack.
        params.put("results", results);
        mSubscriptions.add(pointApi2.preSyncBack(params)
                .compose(new ResponseTransformer())
                .subscribe(new InstantOrderJumpSubscriber(this, getView())));
    }

    public void submitPayment(HashMap<String, Object> map) {
        // When the view is detached this returns without showing a loader or sending anything.
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(carsharePaymentApi.prepay(map)
                .compose(new ResponseTransformer())
                .subscribe(new PayTnSubscriber(this, getView())));
    }

    public void createRental(HashMap<String, Object> params) {
        getView().showModalLoading();
        // Asks whether a deposit is needed, and DepositNeedSubscriber acts on the answer.
        mSubscriptions.add(carShareApi2.getNeedDeposit(params)
                .compose(new ResponseTransformer())
                .subscribe(new DepositNeedSubscriber(this, getView())));
    }

    public void queryPayInfo(HashMap<String, Object> params) {
        getView().showModalLoading();
        // createPay replies to PayCallBackSubscriber, and the caller supplies the full map.
        mSubscriptions.add(carsharePaymentApi.createPay(params)
                .compose(new ResponseTransformer())
                .subscribe(new PayCallBackSubscriber(this, getView())));
    }

    public void cancelPayment(HashMap<String, Object> params) {
        // The same detach guard as submitPayment, so no freezeDeposit request is made without a
        // view.
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(carsharePaymentApi.freezeDeposit(params)
                .compose(new ResponseTransformer())
                .subscribe(new PayDoneSubscriber(this, getView())));
    }

    private CarShareApi2 carShareApi2;

    private CarsharePaymentApi carsharePaymentApi;

    private MemberServiceApi pointApi2;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // All three managers are fetched again on each attach and are null before the first one.
        carShareApi2 = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        carsharePaymentApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
        pointApi2 = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }

    public void createRentalOrder(HashMap<String, Object> params, int getPayTypeFlag) {
        getView().showModalLoading();
        mSubscriptions.add(carShareApi2.getOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new PayOrderSubscriber(this, getView(), getPayTypeFlag)));
    }

    //取消预约
    public void submitApprovalRequest(HashMap<String, Object> params) {
        getView().showModalLoading();
        // unbookOrder cancels the booking, and the screen finishes only when the call succeeds.
        mSubscriptions.add(carShareApi2.unbookOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new FinishOnSuccessSubscriber(this, getView())));
    }
}
