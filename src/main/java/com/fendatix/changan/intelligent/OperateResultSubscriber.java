/*
 * Maps the success flag of the cancelCipOrder reply from IntelligentPresenter.queryUserInfo onto
 * the home view's loading visibility: a true flag calls setLoadingVisible(true), and a false flag
 * passes false.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OperateResultSubscriber extends ApiSubscriber<BaseResult> {

    final IntelligentPresenter presenter;

    OperateResultSubscriber(IntelligentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        super.onSuccess(baseResult);
        presenter.getView().setLoadingVisible(baseResult.getSuccess());
    }
}
