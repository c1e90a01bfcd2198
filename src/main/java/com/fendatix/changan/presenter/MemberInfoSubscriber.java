/*
 * Handles member info from UserCenterPresenter.loadUserInfo: it stores the info in GlobalContext,
 * shows it on the view, then posts LeftUserDrawerFragmentUpdateUserInfo.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.support.EventBusHelper;

class MemberInfoSubscriber extends ApiSubscriber<BaseResult<MemberInfoBean>> {

    UserCenterPresenter presenter;

    MemberInfoSubscriber(UserCenterPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MemberInfoBean> result) {
        // The info is stored first so that handlers of the posted event read the new member info
        // from GlobalContext.
        GlobalContext.getInstance().setMemberInfo(result.getData());
        presenter.getView().showMemberInfo(result.getData());
        EventBusHelper.post("LeftUserDrawerFragmentUpdateUserInfo");
    }

}
