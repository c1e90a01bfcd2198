package com.fendatix.changan.home;

import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.common.base.RxBaseView;

/**
 * 停车点控制器View
 */
public interface ParkingDotDetailView extends RxBaseView {
    /**
     * 展示停车点信息
     *
     * @param parkingDotDetail 信息
     */
    void displayParkingDotDetail(ParkingDotDetailBean parkingDotDetail);
}
