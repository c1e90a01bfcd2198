/*
 * Handles the in-use car message for InstantOrderPresenter in two modes picked by type: type 1
 * shows the full message through showUsingInfo, and any other type shows only the charging flag
 * through showStep. Both a thrown error and a business error fall back to the view's showLocked
 * after the base handling.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UsingCarMessageSubscriber2 extends ApiSubscriber<BaseResult<InstantUsingCarMessageBean>> {
    final InstantOrderPresenter presenter;
    /**
     * Only 1 is tested; every other value selects the showStep path.
     */
    final int type;

    UsingCarMessageSubscriber2(InstantOrderPresenter presenter, RxBaseView view,int type) {
        super(view);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().showLocked();
    }

    @Override
    public void onSuccess(BaseResult<InstantUsingCarMessageBean> response) {
        super.onSuccess(response);
        if(type == 1) {
            presenter.getView().showUsingInfo(response.getData());
        } else {
            presenter.getView().showStep(response.getData().getIscharging());
        }

    }

    @Override
    public void onBusinessError(BaseResult<InstantUsingCarMessageBean> responseBean, String code, String message) {
        super.onBusinessError(responseBean, code, message);
        presenter.getView().showLocked();
    }
}
