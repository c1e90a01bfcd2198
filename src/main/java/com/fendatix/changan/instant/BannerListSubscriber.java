/*
 * Hands a banner-list reply to the instant-order view: once the base handler has run, the list
 * inside the result's data goes to showBanners on the view owned by InstantOrderPresenter.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.InstantOrderView;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

class BannerListSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> {
    final InstantOrderPresenter presenter;

    BannerListSubscriber(InstantOrderPresenter instantOrderPresenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = instantOrderPresenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<BannerImageBean>> baseResult) {
        super.onSuccess(baseResult);
        // Needs a non-null data payload whose list is an ArrayList at runtime; otherwise the
        // dereference or the raw cast throws.
        this.presenter.getView().showBanners((ArrayList) baseResult.getData().getList());
    }
}
