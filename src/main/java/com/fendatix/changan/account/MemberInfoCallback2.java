/*
 * Reports the result of MemberPresenter3's identity and driver check to its MemberCodeView,
 * whether the call succeeds or ends in a business error.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class MemberInfoCallback2 extends ApiSubscriber<BaseResult<MemberInfoBean>> {

    final MemberPresenter3 presenter;


    MemberInfoCallback2(MemberPresenter3 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MemberInfoBean> memberInfoBeanBaseResult) {
        // Success is confirmed with a toast before the full result is handed over.
        presenter.getView().getViewContext().toastL("提交成功");
        presenter.getView().showMemberCodeResult(memberInfoBeanBaseResult);
    }

    @Override
    public void onBusinessError(BaseResult baseResult, String code, String msg) {
        super.onBusinessError(baseResult, code, msg);
        // A business error reaches the same view method as success, carrying the failing result,
        // so the view must tell the two apart from the result's content.
        presenter.getView().showMemberCodeResult(baseResult);
    }

}
