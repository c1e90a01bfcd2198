/*
 * Handles the findUserRoleById reply from VehiclePresenter.queryUser and shows its
 * IntelligentGetUserBean through showUserInfo.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentGetUserBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UserInfoSubscriber extends ApiSubscriber<BaseResult<IntelligentGetUserBean>> {

    final VehiclePresenter presenter;

    UserInfoSubscriber(VehiclePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentGetUserBean> entity) {
        super.onSuccess(entity);
        // The bean is passed to the view without a success or null check.
        presenter.getView().showUserInfo(entity.getData());
    }
}
