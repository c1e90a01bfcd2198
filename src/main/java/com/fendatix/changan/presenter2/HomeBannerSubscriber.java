/*
 * Takes the banner list from a list response for the car-list screen and forwards it to the
 * presenter's view, but only when the list holds at least one banner.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class HomeBannerSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> {

  final CarListPresenter presenter;

  HomeBannerSubscriber(CarListPresenter presenter, RxBaseView rxBaseView) {
    super(rxBaseView);
    this.presenter=presenter;
  }

  @Override public void onSuccess(BaseResult<BaseDataForBaseListBean<BannerImageBean>> result) {
    super.onSuccess(result);
    List<BannerImageBean> banners = result.getData().getList();
    // For a null or empty list no display call is made, so whatever the view already shows stays
    // in place.
    if (banners != null && banners.size() > 0) {
      presenter.getView().displayBanners(banners);
    }
  }
}
