/*
 * Handles the server reply to a mobile-number change started by
 * MobileChangePresenter.changeMobile. On success it tells the user to sign in again and saves the
 * new number from the request params as the stored user name. It then drops the token, cached
 * member info, push alias and tag flag. Finally it opens the home screen and closes the current
 * one.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.JPushAliasHelper;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

/**
 * 手机号更新回调
 */

class ChangeMobileObserver extends ApiSubscriber<CommonResultBean> {

    /**
     * The same map that was sent to updateMobile; only its "newMobile" entry is read here.
     */
    final HashMap params;
    final MobileChangePresenter presenter;

    ChangeMobileObserver(MobileChangePresenter presenter, RxBaseView baseView, HashMap params) {
        super(baseView);
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onSuccess(CommonResultBean entity) {
        super.onSuccess(entity);
        presenter.getView().getViewContext().toastL("手机号更新成功，请重新登录");
        // The user name comes from the request map, not the reply, so callers must put the new
        // number under "newMobile"; a missing key stores whatever HashMap.get returns, which is
        // null.
        SharedPreferencesUtil.putValue(presenter.getView().getViewContext(), "userName", params.get("newMobile"));
        // clean local info
        GlobalContext.getInstance().clearUserToken();
        GlobalContext.getInstance().setMemberInfo((MemberInfoBean) null);
        JPushAliasHelper.setAlias("");
        HomeActivity.setUserTagged(false);
        // back to the home page
        presenter.getView().getViewContext().startActivity(HomeActivity.createIntent());
        // Closing the current screen after starting home leaves the signed-out user on the home
        // page.
        presenter.getView().getViewContext().finish();
    }
}
