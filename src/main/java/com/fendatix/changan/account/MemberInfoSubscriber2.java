/*
 * Stores freshly loaded member info globally, notifies other screens, and then shows the info on
 * MemberPresenter2's view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.support.EventBusHelper;

class MemberInfoSubscriber2 extends ApiSubscriber<BaseResult<MemberInfoBean>> {
    final MemberPresenter2 presenter;

    MemberInfoSubscriber2(MemberPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MemberInfoBean> bean) {
        super.onSuccess(bean);
        MemberInfoBean memberInfo = bean.getData();
        // Stored before the event post, so listeners that read GlobalContext on this event get the
        // new info.
        GlobalContext.getInstance().setMemberInfo(memberInfo);
        // The event is identified by this fixed string, which listeners must match exactly.
        EventBusHelper.post("LeftUserDrawerFragmentUpdateUserInfo");
        presenter.getView().showMemberStatus(memberInfo);
    }
}
