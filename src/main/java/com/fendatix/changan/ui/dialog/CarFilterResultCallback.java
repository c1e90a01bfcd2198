/*
 * Receives the car filter response and passes its data back to the dialog. The four filter values
 * used for the request are kept so that onNext can tell an unfiltered first request from a
 * narrowed one. The first kind refreshes the dialog through updateFilter and the other kind goes
 * through applyFilter. Errors only print their stack trace, and completion does nothing.
 */
package com.fendatix.changan.ui.dialog;

import android.text.TextUtils;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarFilterBean;

/**
 * 请求返回数据
 */
class CarFilterResultCallback implements rx.Observer<BaseResult<CarFilterBean>> {

    final String firstValue;
    final String secondValue;
    final String thirdValue;
    final String fourthValue;

    final CarFilterDialog dialog;

    CarFilterResultCallback(CarFilterDialog dialog, String carModelIds, String carTypes, String seats, String carEndurance) {
        this.dialog = dialog;
        this.firstValue = carModelIds;
        this.secondValue = carTypes;
        this.thirdValue = seats;
        this.fourthValue = carEndurance;
    }

    @Override public void onNext(BaseResult<CarFilterBean> carFilterBeanBaseResult) {
        // TextUtils.isEmpty treats null and "" alike, so a request made with all four values null
        // or empty counts as the first filter.
        boolean isFirstFilter = TextUtils.isEmpty(firstValue) && TextUtils.isEmpty(secondValue) && TextUtils.isEmpty(thirdValue) && TextUtils.isEmpty(fourthValue);
        /**
         * 解析数据
         */
        CarFilterBean carFilterBean = carFilterBeanBaseResult.getData();
        if (isFirstFilter) {   //首次筛选
            dialog.updateFilter(carFilterBean);
        } else {
            dialog.applyFilter(carFilterBean);
        }
    }

    @Override public void onError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override public void onCompleted() { }
}
