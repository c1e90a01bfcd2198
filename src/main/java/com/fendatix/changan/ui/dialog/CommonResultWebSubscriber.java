/*
 * Handles the result of a request made for UsingCostDetailsClickListener. On success it opens a
 * web screen with the returned title and content; otherwise it dismisses that listener's dialog.
 */
package com.fendatix.changan.ui.dialog;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.ui.activity.BaseWebActivity;

class CommonResultWebSubscriber implements rx.Observer<CommonResultBean> {
  final UsingCostDetailsClickListener owner;

  CommonResultWebSubscriber(UsingCostDetailsClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onNext(CommonResultBean bean) {
    // getData() must hold title and content entries.
    if (bean.getSuccess()) {
      owner.dialog.context.startActivity(BaseWebActivity.newContentIntent(bean.getData().get("title").toString(), null, bean.getData().get("content").toString()));
    } else {
      owner.dialog.dismiss();
    }
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }
}
