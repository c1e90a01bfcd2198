/*
 * Handles the banner list for the long-rent page: a non-empty list goes through the presenter's
 * showBanners, which sets each banner's popup URL before display, rather than straight to the
 * view.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class LongRentBannerSubscriber
        extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> {

    final LongRentPresenter presenter;

    LongRentBannerSubscriber(LongRentPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<BannerImageBean>> result) {
        super.onSuccess(result);
        List<BannerImageBean> banners = result.getData().getList();
        // Null or empty lists make no call, leaving the view's banners as they were.
        if (banners != null && banners.size() > 0) {
            presenter.showBanners(banners);
        }
    }
}
