/*
 * Opens a web content screen built from the "title" and "content" entries of a CommonResultBean
 * returned to an InstantOrderDetailPresenter2 request.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class CommonWebSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderDetailPresenter2 presenter;

    CommonWebSubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        // Both entries must be non-null, because calling toString on a null entry throws
        // NullPointerException. The middle argument is passed as null.
        presenter.getView().getViewContext().startActivity(BaseWebActivity.newContentIntent(data.getData().get("title").toString(), null, data.getData().get("content").toString()));
    }
}
