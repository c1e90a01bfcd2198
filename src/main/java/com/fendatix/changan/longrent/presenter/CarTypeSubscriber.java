/*
 * Delivers the getModels reply for RentCarTypePresenter. After the base onSuccess, it takes the
 * car type list out of the response data and passes it whole to the view's displayCarTypes.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentCarTypeDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class CarTypeSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<LongRentCarTypeDetailBean>>> {
    final RentCarTypePresenter presenter;

    CarTypeSubscriber(RentCarTypePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(
            BaseResult<BaseDataForBaseListBean<LongRentCarTypeDetailBean>> baseDataForBaseListBeanBaseResult) {
        super.onSuccess(baseDataForBaseListBeanBaseResult);
        // Only the list is read; any page info in the same data object is not used here.
        List<LongRentCarTypeDetailBean> list = baseDataForBaseListBeanBaseResult.getData().getList();
        presenter.getView().displayCarTypes(list);
    }
}
