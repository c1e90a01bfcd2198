/*
 * Opens a web screen for content returned to the InstantOrderPresenter, building the intent from
 * the title and content entries of the reply map.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class WebContentSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter presenter;

    WebContentSubscriber(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        // Both entries are turned into text with toString, so each must be present in the map; the
        // second argument to newContentIntent is passed as null.
        presenter.getView().getViewContext()
                .startActivity(BaseWebActivity.newContentIntent(data.getData().get("title").toString(), null, data.getData()
                        .get("content").toString()));
    }
}
