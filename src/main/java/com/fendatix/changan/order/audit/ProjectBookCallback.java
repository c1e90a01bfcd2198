/*
 * Passes the CommonResultBean returned for ProjectTypePresenter.loadProjectBooks straight to the
 * view's showCommonResult.
 */
package com.fendatix.changan.order.audit;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ProjectBookCallback extends ApiSubscriber<CommonResultBean> {
    final ProjectTypePresenter presenter;

    ProjectBookCallback(ProjectTypePresenter presenter, RxBaseView context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {

        // Only the success path is overridden here; every other outcome is left to ApiSubscriber.
        presenter.getView().showCommonResult(data);
    }
}
