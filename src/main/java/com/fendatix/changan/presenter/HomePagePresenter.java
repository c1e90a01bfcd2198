/*
 * Drives the home page. Once the view is attached it fetches the CarShareApi manager. Each load
 * method builds a parameter map, sends one request through ResponseTransformer and adds the
 * subscription to mSubscriptions. A dedicated subscriber then delivers the result to the
 * ChargeRuleView.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.ChargeRuleView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class HomePagePresenter extends RxBasePresenter<ChargeRuleView> {

    private CarShareApi commonApi;

    /**
     * commonApi is only assigned here, so the load methods must not be called before the view is
     * attached.
     */
    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        //获取Api Manager
        commonApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }

    public void loadBannerList(int type) {
        //封装参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);

        //如果已登录，则带上用户标识
        if (GlobalContext.getInstance().loggedIn) {
            // The token is added only when loggedIn is true; for example, loadBannerList(3) while
            // logged out sends just {type=3}.
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }

        //请求网络
        mSubscriptions.add(commonApi.getGuidePage(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new HomeBannerSubscriber(this, getView())));
    }

    public void loadHolidayIcons() {
        //请求网络
        mSubscriptions.add(commonApi.getHolidayIcon()
                .compose(new ResponseTransformer<>())
                .subscribe(new HolidayIconSubscriber(this, getView())));
    }

    public void loadChargeRules() {
        //封装参数
        HashMap<String, Object> params = new HashMap<>();
        // Unlike loadBannerList, no loggedIn check guards the token here.
        params.put("access_token", GlobalContext.getInstance().getUserToken());

        //请求网络
        mSubscriptions.add(commonApi.getUserProtocol(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new ChargeRuleSubscriber(this, getView())));
    }
}
