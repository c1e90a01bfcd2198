/*
 * Reports the outcome of a member-info submission. On success it shows a long toast and then the
 * result. On a business error it runs the base error handling and still passes the returned result
 * to showMemberDetailResult, so the view gets the data in both cases.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SubmitMemberInfoCallback extends ApiSubscriber<BaseResult<MemberInfoBean>> {
    final MemberInfoPresenter presenter;

    SubmitMemberInfoCallback(MemberInfoPresenter presenter, RxBaseView view) {

        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MemberInfoBean> data) {
        presenter.getView().getViewContext().toastL("提交成功");
        presenter.getView().showMemberDetailResult(data);
    }

    @Override
    public void onBusinessError(BaseResult data, String code, String msg) {
        super.onBusinessError(data, code, msg);
        presenter.getView().showMemberDetailResult(data);
    }
}
