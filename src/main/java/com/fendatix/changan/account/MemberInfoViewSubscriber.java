/*
 * Passes the whole member detail reply, status included, to the view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class MemberInfoViewSubscriber extends ApiSubscriber<BaseResult<MemberInfoBean>> {

    final MemberPresenter presenter;

    MemberInfoViewSubscriber(MemberPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MemberInfoBean> callback) {
        // Unlike most handlers here, this one does not call super.onSuccess and stores nothing in
        // GlobalContext.
        presenter.getView().showMemberInfoResult(callback);
    }
}
