/*
 * After a successful code check, the parent's handling runs, a short toast confirms it, and the
 * screen is moved to step 4 through setType.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.user.UpdatePhoneNewActivity;
import com.fendatix.common.base.RxBaseView;

class PhoneCodeVerifiedCallback extends ApiSubscriber<CommonResultBean> {
    /**
     * Used only to reach the view's context on success.
     */
    final IdentityPresenter presenter;

    PhoneCodeVerifiedCallback(IdentityPresenter presenter, RxBaseView view) {

        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        // The view context must be an UpdatePhoneNewActivity, or the cast throws
        // ClassCastException.
        presenter.getView().getViewContext().toastS("校验成功");
        ((UpdatePhoneNewActivity) presenter.getView().getViewContext()).setType(4);
    }
}
