/*
 * Stores fresh member info in GlobalContext, sets the home screen tag flag, notifies the user
 * drawer through the event bus, and shows the info on the view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.support.EventBusHelper;

class MemberInfoSubscriber extends ApiSubscriber<BaseResult<MemberInfoBean>> {
    final MemberPresenter presenter;

    MemberInfoSubscriber(MemberPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MemberInfoBean> callback) {
        super.onSuccess(callback);
        MemberInfoBean info = callback.getData();
        GlobalContext.getInstance().setMemberInfo(info);
        // Only bit 0x4 of userTag matters. A tag of 6 (binary 110) gives 6 & 4 = 4, so the flag is
        // true; a tag of 3 gives 0, so it is false.
        HomeActivity.setUserTagged((info.getUserTag() & 0x4) == 0x4);
        EventBusHelper.post("LeftUserDrawerFragmentUpdateUserInfo");
        presenter.getView().showMemberInfo(info);
    }
}
