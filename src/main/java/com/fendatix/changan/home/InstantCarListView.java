package com.fendatix.changan.home;

import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.common.base.RxBaseView;

/**
 * 即时租车车辆列表信息
 */
public interface InstantCarListView extends RxBaseView {
    /**
     * 显示即时租赁车辆列表
     *
     * @param baseListBean     车辆列表
     * @param markerDrawOption 是否绘制地图Marker
     */
    void displayInstantCars(InstantCarBaseListBean baseListBean, boolean markerDrawOption);

    /**
     * 显示暂无车辆UI
     */
    void displayEmptyInstantCars();
}
