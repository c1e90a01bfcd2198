/*
 * Handles a successful MemberInfoPresenter.refreshMemberInfo call. It stores the new member info
 * in GlobalContext and sets the tagged flag from the user tag. It then posts a named event-bus
 * message and shows the bean through showMemberDetail.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.support.EventBusHelper;

class MemberInfoRefreshCallback extends ApiSubscriber<BaseResult<MemberInfoBean>> {
    final MemberInfoPresenter presenter;

    MemberInfoRefreshCallback(MemberInfoPresenter presenter, RxBaseView view) {

        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MemberInfoBean> data) {
        super.onSuccess(data);
        MemberInfoBean bean = data.getData();
        GlobalContext.getInstance().setMemberInfo(bean);
        // A tag of 5 gives 5 & 4 = 4, so the flag is true. A tag of 2 gives 0, so the flag is
        // false.
        HomeActivity.setUserTagged(
                (bean.getUserTag() & 4)
                        == 4);
        EventBusHelper.post("LeftUserDrawerFragmentUpdateUserInfo");
        presenter.getView().showMemberDetail(bean);
    }
}
