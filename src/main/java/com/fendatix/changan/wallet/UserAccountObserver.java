/*
 * Shows the wallet account from AccountPresenter.loadAccount after base success handling.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * 用户钱包账户显示
 */

class UserAccountObserver extends ApiSubscriber<CommonResultBean<UserAccountBean>> {

    final AccountPresenter presenter;

    UserAccountObserver(AccountPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<UserAccountBean> entity) {
        super.onSuccess(entity);
        // Only the "accountInfo" entry of the reply data reaches the view, so the reply must carry
        // that key.
        presenter.getView().showAccount(entity.getData().get("accountInfo"));
    }
}
