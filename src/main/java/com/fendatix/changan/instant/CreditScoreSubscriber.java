/*
 * On a successful credit score reply, stores the returned data in the GlobalContext singleton,
 * posts the "LeftUserDrawerFragmentUpdateUserInfo" event through EventBusHelper, and opens the
 * credit score screen from the presenter's view context.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CreditScoreInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.user.CreditScoreActivity;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.support.EventBusHelper;

/**
 * use:获取 用户诚信分
 */

class CreditScoreSubscriber extends ApiSubscriber<BaseResult<CreditScoreInfoBean>> {
    final TakeCarPresenter presenter;

    CreditScoreSubscriber(TakeCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<CreditScoreInfoBean> result) {
    // super.onSuccess is not called here, unlike in the sibling subscribers, so only these three
    // steps run on success.
    GlobalContext.getInstance().setCreditScoreInfo(result.getData());
    EventBusHelper.post("LeftUserDrawerFragmentUpdateUserInfo");
    presenter.getView().getRxContext().startActivity(CreditScoreActivity.newIntent());
        }
        }
