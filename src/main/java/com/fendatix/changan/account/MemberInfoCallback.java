/*
 * Handles a successful MemberInfoPresenter.loadMemberInfo call. It passes the whole result,
 * wrapper included, to showMemberDetailResult and stores nothing globally.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class MemberInfoCallback extends ApiSubscriber<BaseResult<MemberInfoBean>> {
    final MemberInfoPresenter presenter;

    MemberInfoCallback(MemberInfoPresenter presenter, RxBaseView view) {

        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MemberInfoBean> data) {
        presenter.getView().showMemberDetailResult(data);
    }
}
