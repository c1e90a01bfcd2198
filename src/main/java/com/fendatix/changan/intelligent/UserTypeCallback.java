/*
 * Handles the user lookup reply. It closes the modal loading, then applies
 * AppConstants.UserRole.isUser to the bean's user type to choose which view update to make.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentGetUserBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UserTypeCallback extends ApiSubscriber<BaseResult<IntelligentGetUserBean>> {

    final IntelligentPresenter presenter;

    UserTypeCallback(IntelligentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentGetUserBean> result) {
        super.onSuccess(result);
        presenter.getView().closeModalLoading();
        IntelligentGetUserBean bean = result.getData();
        // When isUser returns false, the bean is shown through showUserInfo; when it returns true,
        // the view is asked to retry instead.
        if (!AppConstants.UserRole.isUser(bean.getUserType())) {
            presenter.getView().showUserInfo(bean);
        } else {
            presenter.getView().showRetry();
        }
    }
}
