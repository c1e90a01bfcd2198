/*
 * Receives the chooseStore reply for AreaPresenter and runs the ApiSubscriber base handling first.
 * It then passes the list inside the response data to the view's displayAreas.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentAreaBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class AreaSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<LongRentAreaBean>>> {
    final AreaPresenter presenter;

    AreaSubscriber(AreaPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(
            BaseResult<BaseDataForBaseListBean<LongRentAreaBean>> baseDataForBaseListBeanBaseResult) {
        super.onSuccess(baseDataForBaseListBeanBaseResult);
        // The view is reached through the presenter rather than the view given to super, so it is
        // whatever view the presenter holds when the reply arrives.
        presenter.getView().displayAreas(baseDataForBaseListBeanBaseResult.getData().getList());
    }
}
