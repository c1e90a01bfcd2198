/*
 * Delivers the reward data to the home presenter's view once the base success handling has run.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RewardBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RewardSubscriber2 extends ApiSubscriber<BaseResult<RewardBean>> {

    final HomePresenter presenter;

    RewardSubscriber2(HomePresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(BaseResult<RewardBean> result) {
        super.onSuccess(result);
        RewardBean data = result.getData();
        // The data is passed as is, null included.
        presenter.getView().displayReward(data);
    }
}
