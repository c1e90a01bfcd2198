/*
 * Forwards the share activity message from HomePresenter2.loadShareMessage to the view's
 * displayShareMessage.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ShareMessageSubscriber extends ApiSubscriber<BaseResult<ShareMessageBean>>{

  final HomePresenter2 presenter;

  ShareMessageSubscriber(HomePresenter2 presenter, RxBaseView view) {
    super(view);
    this.presenter=presenter;
  }

  @Override public void onSuccess(BaseResult<ShareMessageBean> shareMessageBeanBaseResult) {
    super.onSuccess(shareMessageBeanBaseResult);
    // The data is passed without a null or attach check.
    presenter.getView().displayShareMessage(shareMessageBeanBaseResult.getData());
  }
}
