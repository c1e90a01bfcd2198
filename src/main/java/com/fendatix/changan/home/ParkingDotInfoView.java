package com.fendatix.changan.home;

import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.common.base.RxBaseView;

/**
 * 网点停车信息界面类型
 */
public interface ParkingDotInfoView extends RxBaseView {
    /**
     * 网点停车信息显示
     *
     * @param parkingDotDetailBean 停车点信息
     */
    void displayParkingDotInfo(ParkingDotDetailBean parkingDotDetailBean);
}
