/*
 * Delivers the IntelligentCipBesBean from the reply of IntelligentPresenter.queryOrderInfo to the
 * home view's showCipBes.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentCipBesBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CipBesSubscriber extends ApiSubscriber<BaseResult<IntelligentCipBesBean>> {

    final IntelligentPresenter presenter;

    CipBesSubscriber(IntelligentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentCipBesBean> entity) {
        super.onSuccess(entity);
        // getData is passed straight through; this method does not check the success flag.
        presenter.getView().showCipBes(entity.getData());
    }
}
