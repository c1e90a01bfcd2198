/*
 * Passes the banner list from UserCenterPresenter.loadBanners straight to the view's showBanners.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class BannerSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> {

    UserCenterPresenter presenter;

    BannerSubscriber(UserCenterPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<BannerImageBean>> result) {
        // No super.onSuccess call is made here; only the list taken from the result's data reaches
        // the view.
        List<BannerImageBean> banners = result.getData().getList();
        presenter.getView().showBanners(banners);
    }

}
