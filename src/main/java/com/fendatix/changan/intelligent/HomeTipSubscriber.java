/*
 * Turns the single tip returned for IntelligentPresenter.loadHomeTips into a one-element list,
 * shows it on the home view and stores it in TravelCache, which loadHomeTips reads back when there
 * is no network.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.changan.view.intelligent.IntelligentHomeView;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

/**
 * 加载顶部提示
 */
class HomeTipSubscriber extends ApiSubscriber<BaseResult<HomeTipBean>> {

    /**
     * Owning presenter; its view, an IntelligentHomeView, shows the tips.
     */
    final IntelligentPresenter presenter;

    HomeTipSubscriber(IntelligentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<HomeTipBean> tipBeanBaseResult) {
        super.onSuccess(tipBeanBaseResult);
        ArrayList<HomeTipBean> homeTipBeanArrayList = new ArrayList<>();
        homeTipBeanArrayList.add(tipBeanBaseResult.getData());
        presenter.getView().showHomeTips(homeTipBeanArrayList);
        // Caching after display keeps the last online tip for the offline branch of loadHomeTips;
        // the same list object is both shown and cached.
        TravelCache.putHomeTips(homeTipBeanArrayList);
    }
}
