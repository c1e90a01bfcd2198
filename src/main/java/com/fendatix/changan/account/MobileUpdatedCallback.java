/*
 * On success, and after the parent's own handling, the user is told, the new number is kept, the
 * session is ended, and HomeActivity is opened while this screen closes. Failures are left
 * entirely to ApiSubscriber.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.JPushAliasHelper;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

/**
 * Runs after a phone number change. It signs the user out and restarts at HomeActivity.
 */
class MobileUpdatedCallback extends ApiSubscriber<CommonResultBean> {
    /**
     * Gives access to the view, whose context shows the toast, starts the next screen and finishes
     * itself.
     */
    final IdentityPresenter presenter;
    /**
     * Must carry the new number under "newMobile"; it is read only on success.
     */
    final HashMap map;

    MobileUpdatedCallback(IdentityPresenter presenter, RxBaseView view, HashMap map) {
        super(view);
        this.presenter = presenter;
        this.map = map;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        // Uses a long toast, so the note to sign in again stays visible while the screens change.
        presenter.getView().getViewContext().toastL("手机号更新成功，请重新登录");
        // The new number is saved as the stored user name before the session is cleared, so the
        // login screen can offer it.
        SharedPreferencesUtil.putValue(presenter.getView().getViewContext(), "userName", map.get("newMobile"));
        // The token, member info, push alias and tag flag are all reset, so nothing from the old
        // session remains.
        GlobalContext.getInstance().clearUserToken();
        GlobalContext.getInstance().setMemberInfo(null);
        JPushAliasHelper.setAlias("");
        HomeActivity.setUserTagged(false);
        // The new activity is started before this screen finishes.
        presenter.getView().getViewContext().startActivity(HomeActivity.createIntent());
        presenter.getView().getViewContext().finish();
    }
}
