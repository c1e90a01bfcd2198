/*
 * Handles the member info reply for HomePresenter2.loadMemberInfo. It stores the info globally,
 * sets the home user-tag flag and shows the info.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.common.base.RxBaseView;

class MemberInfoSubscriber extends ApiSubscriber<BaseResult<MemberInfoBean>> {

  final HomePresenter2 presenter;
  final boolean loading;

  MemberInfoSubscriber(HomePresenter2 presenter, RxBaseView view, boolean loading) {
    super(view);
    this.presenter=presenter;
    this.loading=loading;
  }

  @Override public void onSuccess(BaseResult<MemberInfoBean> memberInfoBeanBaseResult) {
    super.onSuccess(memberInfoBeanBaseResult);
    MemberInfoBean bean = memberInfoBeanBaseResult.getData();
    // Saved in GlobalContext before the view is touched, so the stored value does not depend on
    // the view.
    GlobalContext.getInstance().setMemberInfo(bean);
    // Only the bit with value 4 in userTag sets the flag. For example, userTag 6 (binary 110)
    // gives true, and 3 (binary 011) gives false.
    HomeActivity.setUserTagged((bean.getUserTag() & 4) == 4);
    presenter.getView().displayMemberInfo(bean);
    // loading is the second flag passed to loadMemberInfo.
    if(loading){
      presenter.getView().showEnterpriseApply();
    }
  }
}
