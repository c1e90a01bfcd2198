/*
 * Handles the account lookup that BannerPresenter.updateAccountInfo starts, and passes the
 * returned account data to the presenter's banner view once the request succeeds.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class AccountInfoSubscriber2 extends ApiSubscriber<CommonResultBean<UserAccountBean>> {
    final BannerPresenter presenter;

    AccountInfoSubscriber2(BannerPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * Reads the account from the "accountInfo" entry of the result data as a
     * UserAccountBean.
     */
    @Override
    public void onSuccess(CommonResultBean<UserAccountBean> bean) {
        super.onSuccess(bean);
        // The view is reached through the presenter when the result arrives, not through the view
        // given to the constructor, and nothing here checks that it is still attached.
        presenter.getView().showBannerAccount(bean.getData().get("accountInfo"));
    }
}
