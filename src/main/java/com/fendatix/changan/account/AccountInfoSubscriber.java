package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class AccountInfoSubscriber extends ApiSubscriber<CommonResultBean<UserAccountBean>> {

    final HelpPresenter presenter;

    AccountInfoSubscriber(HelpPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<UserAccountBean> callback) {
        super.onSuccess(callback);
        // The accountInfo entry must be a UserAccountBean, or ClassCastException is thrown.
        // A missing key passes null to the view.
        presenter.getView().showHelpAccount(callback.getData().get("accountInfo"));
    }
}
