/*
 * Builds a ShareMessageBean from the map response, using "remark" as the description, "title" as
 * the title and "address" as the share URL with an empty image, then passes it to the home view.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

class ShareMessageSubscriber2 extends ApiSubscriber<CommonResultBean> {

  final HomePresenter presenter;

  ShareMessageSubscriber2(HomePresenter presenter, RxBaseView rxBaseView) {
    super(rxBaseView);
    this.presenter=presenter;
  }

  @Override
  public void onSuccess(CommonResultBean result) {
    super.onSuccess(result);
    HashMap map = result.getData();
    ShareMessageBean bean = new ShareMessageBean();
    // A missing key yields null here, while a value that is not a String throws
    // ClassCastException.
    bean.setDescribe(((String) map.get("remark")));
    bean.setImage("");
    bean.setTitle(((String) map.get("title")));
    bean.setShare_url(((String) map.get("address")));
    presenter.getView().displayShareMessage(bean);
  }
}
