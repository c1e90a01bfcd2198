/*
 * Opens the commission share page in a BaseWebActivity once HomePresenter2.loadShareUrl succeeds.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class ShareUrlSubscriber extends ApiSubscriber<CommonResultBean>{
  final HomePresenter2 presenter;

  ShareUrlSubscriber(HomePresenter2 presenter, RxBaseView view) {
    super(view);
    this.presenter=presenter;
  }

  @Override public void onSuccess(CommonResultBean commonResultBean) {
    super.onSuccess(commonResultBean);
    // The page address is the data's "url" value with "?access_token=" and the current user token
    // appended, so the "url" key must be present. The first and third arguments are empty strings.
    presenter.getView().getRxContext().startActivity(
        BaseWebActivity.newContentIntent(
            "",
            commonResultBean.getData().get("url").toString()+"?access_token="+ GlobalContext.getInstance().getUserToken(),
            ""
        )
    );
  }
}
