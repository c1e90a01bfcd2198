/*
 * Shows the banner list from HomePagePresenter.loadBannerList, or the empty state when the request
 * fails.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class HomeBannerSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> {

    HomePagePresenter presenter;

    HomeBannerSubscriber(HomePagePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // super.onError runs first, so the base error handling still happens before the view
        // switches to its empty state.
        super.onError(e);
        presenter.getView().showEmptyState();
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<BannerImageBean>> result) {
        List<BannerImageBean> banners = result.getData().getList();
        presenter.getView().showBannerList(banners);
    }
}
