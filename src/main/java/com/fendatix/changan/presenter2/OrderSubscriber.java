/*
 * After an order request succeeds, asks the home presenter to reload the filtered car list using
 * the filter values captured at construction; errors are left entirely to the base class.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderSubscriber extends ApiSubscriber<BaseResult> {

    final HomePresenter presenter;
    final long rentId;
    final String startDate;
    final String endDate;
    final int rentType;
    final String carNo;
    final int rentDays;
    final int count;

    OrderSubscriber(HomePresenter presenter, RxBaseView rxBaseView, long rentId, String startDate,
        String endDate, int rentType, String carNo, int rentDays, int count) {
        super(rxBaseView);
        this.presenter = presenter;
        this.rentId = rentId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.rentType = rentType;
        this.carNo = carNo;
        this.rentDays = rentDays;
        this.count = count;
    }

    /**
     * The reload passes fixed leading arguments 0L, 0 and 1 followed by the stored values,
     * matching OrderErrorSubscriber2.
     */
    @Override public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        //重新拉取车辆列表
        presenter.loadFilteredCarList(0L, 0, 1, rentId, startDate, endDate, rentType, carNo,
            rentDays, count);
    }
}
