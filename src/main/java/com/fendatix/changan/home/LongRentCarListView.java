package com.fendatix.changan.home;

import com.fendatix.changan.bean.LongRentHomeCarListBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * 长租车辆列表View
 */
public interface LongRentCarListView extends RxBaseView {
    /**
     * 长租车辆列表显示
     *
     * @param carsWillOpenBeen 车辆列表
     */
    void displayLongRentCars(List<LongRentHomeCarListBean> carsWillOpenBeen);
}
