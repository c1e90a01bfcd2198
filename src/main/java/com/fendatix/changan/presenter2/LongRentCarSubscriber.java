/*
 * Passes the car list from a daily price list reply to LongRentCarListView.displayLongRentCars;
 * any page data in the reply is not used.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentHomeCarListBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.home.LongRentCarListView;
import com.fendatix.common.base.RxBaseView;

  class LongRentCarSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<LongRentHomeCarListBean>>>{

  final LongRentCarPresenter presenter;

  LongRentCarSubscriber(LongRentCarPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter=presenter;
  }

  @Override public void onSuccess(BaseResult<BaseDataForBaseListBean<LongRentHomeCarListBean>> baseDataForBaseListBeanBaseResult) {
    super.onSuccess(baseDataForBaseListBeanBaseResult);
    // There is no attach check and no handleError override, so errors are left to ApiSubscriber
    // and the view is assumed to be attached when the reply arrives.
    presenter.getView().displayLongRentCars(baseDataForBaseListBeanBaseResult.getData().getList());
  }
}
