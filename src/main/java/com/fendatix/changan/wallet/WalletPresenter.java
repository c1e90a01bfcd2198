/*
 * Runs the wallet screen's requests for a WalletView. Each public method builds or takes a
 * parameter map, calls one of three API clients through ResponseTransformer, and subscribes a
 * subscriber that holds this presenter and reports back through getView(). Every subscription is
 * added to mSubscriptions. The three clients are assigned together in onViewAttached, so all calls
 * must come after attachment. loadBanners runs only for a logged-in user and shows no loader,
 * while the other methods show a modal loader first.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.wallet.view.WalletView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * @brief 车享钱包相关逻辑处理
 */
public class WalletPresenter extends RxBasePresenter<WalletView> {
    /**
     * Serves the account, coupon and banner requests.
     */
    private MemberServiceApi userApi;
    /**
     * Serves payment creation and payment verification.
     */
    private CarsharePaymentApi orderApi;
    /**
     * Used only for the agreement text, through getProtocol.
     */
    private CarShareApi couponApi;

    public void loadUserAccount(HashMap<String, Object> params) {
        // Guarded so that a call with no attached view starts nothing.
        if (!isViewAttached()) return;

        getView().showModalLoading();

        mSubscriptions.add(userApi.getAccount(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new AccountInfoSubscriber(this, getView())));
    }

    public void loadCoupons() {
        getView().showModalLoading();

        // Only the user token is sent, and the coupon list is requested through userApi, not
        // couponApi.
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());

        mSubscriptions.add(userApi.getPrefCouponList(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new CouponListSubscriber(this, getView())));
    }

    public void payOrder(HashMap<String, Object> params) {
        // Returns early without an attached view; the caller's map is sent to createPay as given.
        if (!isViewAttached()) return;

        getView().showModalLoading();

        mSubscriptions.add(orderApi.createPay(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayResultSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        userApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
        orderApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
        couponApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }

    public void loadBanners() {
        // When the user is not logged in, nothing is requested and the view's banners stay as they
        // are.
        if (GlobalContext.getInstance().loggedIn) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());

            mSubscriptions.add(userApi.getLineCoinActivity(params)
                    .compose(new ResponseTransformer<>())
                    .subscribe(new BannerSubscriber(this, getView())));
        }
    }

    public void loadAgreement() {
        getView().showModalLoading();

        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // type is fixed at 4 for every agreement request.
        params.put("type", 4);

        mSubscriptions.add(couponApi.getProtocol(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new AgreementSubscriber(this, getView())));
    }

    /**
     * Takes any Map rather than a HashMap and passes it straight to verifyPay. There is no
     * isViewAttached check, so an attached view is required.
     */
    public void submitPayCallback(Map<String, Object> params) {
        getView().showModalLoading();

        mSubscriptions.add(orderApi.verifyPay(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayCallbackSubscriber(this, getView())));
    }
}
