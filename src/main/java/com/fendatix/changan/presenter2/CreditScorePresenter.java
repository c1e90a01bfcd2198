/*
 * Presenter for the credit-score details screen. It gets its API managers when the view attaches.
 * The caller builds the query parameters and loads one page of details. CreditScoreSubscriber then
 * pushes the rows and the page total back to the view.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.home.CreditScoreView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;

public class CreditScorePresenter extends RxBasePresenter<CreditScoreView> {
    private RentOrderApi creditApi;
    private MemberServiceApi userApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        creditApi = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        userApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }


    /**
     * The showLoading flag is used twice: it picks the loading style here, and it becomes
     * CreditScoreSubscriber's showError flag, so a silent reload also reports errors silently.
     */
    public void loadCreditScoreDetails(boolean showLoading, HashMap<String, Object> params) {
        getView().showLoading(showLoading);
        LogUtils.e("getCreditsScoreDetails", "getCreditsScoreDetails ： https://api.example/carshare/member/creditscore/details?appVersion=android5.5.1");
        mSubscriptions.add(userApi.getCreditDetails(params)
                .compose(new ResponseTransformer())
                .subscribe(new CreditScoreSubscriber(this, getView(), showLoading)));
    }
}
