/*
 * Handles the outcome of a logout request issued through DepositPresenter, and each of its three
 * callbacks ends by finishing the current screen. Success opens HomeActivity. A transport error
 * clears the local session state before it opens HomeActivity. A business error hands the logout
 * to RentalGuard.logout.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.JPushAliasHelper;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.common.base.RxBaseView;

class LogoutSubscriber2 extends ApiSubscriber<CommonResultBean> {
    final DepositPresenter presenter;

    LogoutSubscriber2(DepositPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Because the request failed, the local session is cleared here, covering token, member
        // info, push alias and user tag, before the app returns home.
        GlobalContext.getInstance().clearUserToken();
        // The cast selects the MemberInfoBean overload of setMemberInfo for the null argument.
        GlobalContext.getInstance().setMemberInfo((MemberInfoBean) null);
        JPushAliasHelper.setAlias("");
        HomeActivity.setUserTagged(false);
        presenter.getView().getViewContext().startActivity(HomeActivity.createIntent());
        presenter.getView().getViewContext().finish();
    }

    @Override
    public void onSuccess(CommonResultBean bean) {
        super.onSuccess(bean);
        presenter.getView().getViewContext().startActivity(HomeActivity.createIntent());
        presenter.getView().getViewContext().finish();
    }

    @Override
    public void onBusinessError(CommonResultBean bean, String errorCode, String errorMsg) {
        super.onBusinessError(bean, errorCode, errorMsg);
        // This path opens no HomeActivity itself and leaves the logout to RentalGuard.
        RentalGuard.logout(presenter.getView().getRxContext());
        presenter.getView().getViewContext().finish();
    }
}
