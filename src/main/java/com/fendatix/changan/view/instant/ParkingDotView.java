/*
 * View contract for a parking dot: its detail bean and the dotted car-parking info, each passed in
 * by the presenter.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.common.base.RxBaseView;

public interface ParkingDotView extends RxBaseView {
    void showParkingDotDetail(ParkingDotDetailBean parkingDotDetail);

    void showDotsCarParking(InstantDotsCarParkingBean dotsCarParkingBean);
}
