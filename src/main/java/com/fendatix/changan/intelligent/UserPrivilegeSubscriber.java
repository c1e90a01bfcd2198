/*
 * Decides the next step after IntelligentPresenter.queryUserPrivilege: a matching privilege moves
 * straight on to the call-list request, and otherwise the privilege data is shown.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentUserPrivilegeBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * 用户权限订阅
 */
class UserPrivilegeSubscriber extends ApiSubscriber<BaseResult<IntelligentUserPrivilegeBean>> {

    final IntelligentPresenter presenter;

    UserPrivilegeSubscriber(IntelligentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentUserPrivilegeBean> entity) {
        super.onSuccess(entity);
        // When isMatch is true the modal loading stays open, because queryCallList shows it again
        // for its own request; when false, it is closed here before the privilege is shown.
        if (entity.getData().isMatch()) {
            presenter.queryCallList();
        } else {
            presenter.getView().closeModalLoading();
            presenter.getView().showUserPrivilege(entity.getData());
        }
    }
}
