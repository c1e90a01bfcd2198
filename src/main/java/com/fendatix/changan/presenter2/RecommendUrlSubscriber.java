/*
 * Passes a recommend link reply on to HomePresenter2's view.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RecommendUrlBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RecommendUrlSubscriber extends ApiSubscriber<BaseResult<RecommendUrlBean>>{

  final HomePresenter2 presenter;

  RecommendUrlSubscriber(HomePresenter2 presenter, RxBaseView view) {
    super(view);
    this.presenter=presenter;
  }

  @Override public void onSuccess(BaseResult<RecommendUrlBean> recommendUrlBeanBaseResult) {
    super.onSuccess(recommendUrlBeanBaseResult);
    // The whole result, not just its data, reaches displayRecommendUrl, and only when both the
    // result and its data are non-null; otherwise nothing is shown.
    if (recommendUrlBeanBaseResult != null && recommendUrlBeanBaseResult.getData() != null) {
      presenter.getView().displayRecommendUrl(recommendUrlBeanBaseResult);
    }
  }
}
