/*
 * Reports the outcome of a header image upload started by MemberPresenter.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class HeaderImageSubscriber extends ApiSubscriber<CommonResultBean> {

    final MemberPresenter presenter;

    final String headerImage;

    HeaderImageSubscriber(MemberPresenter presenter, RxBaseView view, String headerImage) {
        super(view);
        this.presenter = presenter;
        // The image string sent in the request is kept and passed with the reply to
        // showMemberActionResult, so the view receives both together.
        this.headerImage = headerImage;
    }

    @Override
    public void onSuccess(CommonResultBean callback) {
        super.onSuccess(callback);
        presenter.getView().showMemberActionResult(callback, headerImage);
    }
}
