/*
 * Delivers the getStores reply for RentCarTypePresenter. After the base onSuccess, the store list
 * inside the response data goes to the view's displayStores. Only the list is read, not any page
 * info.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentStoreBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarTypeStoreSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<LongRentStoreBean>>> {
    final RentCarTypePresenter presenter;

    CarTypeStoreSubscriber(RentCarTypePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(
            BaseResult<BaseDataForBaseListBean<LongRentStoreBean>> baseDataForBaseListBeanBaseResult) {
        super.onSuccess(baseDataForBaseListBeanBaseResult);
        presenter.getView().displayStores(baseDataForBaseListBeanBaseResult.getData().getList());
    }
}
