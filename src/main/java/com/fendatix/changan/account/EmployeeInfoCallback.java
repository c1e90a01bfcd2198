/*
 * Handles a successful member-info fetch from EmployeeInfoPresenter.loadMemberInfo. It stores the
 * bean in GlobalContext, sets the tagged flag from the user tag and passes the bean to
 * showAccountInfo.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.common.base.RxBaseView;

class EmployeeInfoCallback extends ApiSubscriber<BaseResult<MemberInfoBean>> {
    final EmployeeInfoPresenter presenter;

    EmployeeInfoCallback(EmployeeInfoPresenter presenter, RxBaseView view) {

        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MemberInfoBean> data) {
        super.onSuccess(data);
        MemberInfoBean bean = data.getData();
        GlobalContext.getInstance().setMemberInfo(bean);
        // Only bit 4 of the user tag decides the flag. A tag of 6 gives 6 & 4 = 4, so the flag is
        // true. A tag of 3 gives 3 & 4 = 0, so the flag is false.
        HomeActivity.setUserTagged(
                (bean.getUserTag() & 4)
                        == 4);
        presenter.getView().showAccountInfo(bean);
    }
}
