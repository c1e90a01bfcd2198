/*
 * Delivers the account lookup from AccountPresenter2.loadAccount to its UserAccountView, passing
 * only the "accountInfo" entry of the response data.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class AccountSubscriber extends ApiSubscriber<CommonResultBean<UserAccountBean>> {
    final AccountPresenter2 presenter;

    AccountSubscriber(AccountPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<UserAccountBean> data) {
        // The base handling runs before the view gets the account entry.
        super.onSuccess(data);
        presenter.getView().showAccount(data.getData().get("accountInfo"));
    }
}
