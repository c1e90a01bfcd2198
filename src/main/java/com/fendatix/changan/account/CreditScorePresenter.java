/*
 * Loads credit-score levels and credit-score rules for a CreditScoreView through MemberServiceApi.
 * Both loads send the same params: current user token, page 0 and count 100. They optionally show
 * a modal loading view, then pass the transformed response to CreditLevelCallback or
 * CreditRuleCallback and add the subscription to mSubscriptions. The API handles are looked up in
 * onViewAttached, so a load must come after a view is attached.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.CarViolationApi;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account2.CreditScoreView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class CreditScorePresenter extends RxBasePresenter<CreditScoreView> {

    private CarViolationApi creditApi;
    private MemberServiceApi memberApi;

    /**
     * showLoading false lets a caller refresh without the modal loading view; getView() is still
     * used for the callback, so a view must be attached.
     */
    public void loadLevelList(boolean showLoading) {
        if (showLoading) {
            getView().showModalLoading();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // Only the first page of at most 100 levels is asked for; anything past that is not
        // fetched.
        params.put("page", 0);
        params.put("count", 100);
        LogUtils.e("access_token","getUserInfo : https://api.example/carshare/member/creditscore/levelList?appVersion=android5.5.1");

        // The subscription is kept in mSubscriptions with the presenter's other requests.
        mSubscriptions.add(memberApi.getCreditLevelList(params)
                .timeout(30000L, TimeUnit.SECONDS)
                .compose(new ResponseTransformer<>())
                .subscribe(new CreditLevelCallback(this, getView())));
    }

    /**
     * Mirrors loadLevelList except for the API call and callback, so both lists are capped the
     * same way.
     */
    public void loadCreditRules(boolean showLoading) {
        if (showLoading) {
            getView().showModalLoading();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("page", 0);
        params.put("count", 100);

        LogUtils.e("access_token","getCreditsScoreRule : https://api.example/carshare/member/creditscore/rulesList?appVersion=android5.5.1");

        mSubscriptions.add(memberApi.getCreditRuleList(params)
                .timeout(30000L, TimeUnit.SECONDS)
                .compose(new ResponseTransformer<>())
                .subscribe(new CreditRuleCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // memberApi is set only here; calling a load before attachment leaves it null.
        creditApi = ManagerFactory.getFactory().getManager(CarViolationApi.class);
        memberApi = ManagerFactory.getFactory().getManager(MemberServiceApi.class);
    }
}
