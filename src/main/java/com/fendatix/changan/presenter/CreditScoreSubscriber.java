/*
 * Stores the credit score from UserCenterPresenter.loadCreditScore in GlobalContext and posts
 * LeftUserDrawerFragmentUpdateUserInfo, so listeners can redraw from the stored value.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CreditScoreInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.support.EventBusHelper;

class CreditScoreSubscriber extends ApiSubscriber<BaseResult<CreditScoreInfoBean>> {

    UserCenterPresenter presenter;

    CreditScoreSubscriber(UserCenterPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<CreditScoreInfoBean> result) {
        // Storing before posting means an event handler that reads GlobalContext already sees the
        // new score.
        GlobalContext.getInstance().setCreditScoreInfo(result.getData());
        EventBusHelper.post("LeftUserDrawerFragmentUpdateUserInfo");
    }

}
