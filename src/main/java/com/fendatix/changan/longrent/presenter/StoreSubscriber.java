/*
 * Delivers the getStores reply for StorePresenter. After the base onSuccess, only the list from
 * the response data reaches the view's displayStoreList; any page info is not read.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class StoreSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<LongRentStoreBean>>> {
    final StorePresenter presenter;

    StoreSubscriber(StorePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(
            BaseResult<BaseDataForBaseListBean<LongRentStoreBean>> baseDataForBaseListBeanBaseResult) {
        super.onSuccess(baseDataForBaseListBeanBaseResult);
        presenter.getView().displayStoreList(baseDataForBaseListBeanBaseResult.getData().getList());
    }
}
