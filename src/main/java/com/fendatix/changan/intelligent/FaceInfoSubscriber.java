/*
 * Handles the reply of VehiclePresenter.queryFaceInfo by passing its IntelligentUserFaceBean to
 * the call-status view's showUserFace.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentUserFaceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class FaceInfoSubscriber extends ApiSubscriber<BaseResult<IntelligentUserFaceBean>> {

    final VehiclePresenter presenter;

    FaceInfoSubscriber(VehiclePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentUserFaceBean> result) {
        super.onSuccess(result);
        // The bean is passed without a success or null check.
        presenter.getView().showUserFace(result.getData());
    }
}
