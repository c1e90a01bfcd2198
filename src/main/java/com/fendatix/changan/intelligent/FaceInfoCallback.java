/*
 * Completes UserInfoPresenter.fetchUserFace, which calls placeAnOrder. On success, after the base
 * subscriber's handling, the IntelligentUserFaceBean payload is passed to the confirm view's
 * showUserFace.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentUserFaceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class FaceInfoCallback extends ApiSubscriber<BaseResult<IntelligentUserFaceBean>> {

    final UserInfoPresenter presenter;

    FaceInfoCallback(UserInfoPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentUserFaceBean> result) {
        super.onSuccess(result);
        presenter.getView().showUserFace(result.getData());
    }
}
