/*
 * View contract for a screen that shows a daily price together with parking-dot detail, the fee
 * for taking a car today, and car detail info. Each method receives one bean from the presenter.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.DailyPriceBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.bean.ParkingTodaytakefeeBean;
import com.fendatix.common.base.RxBaseView;

public interface DailyPriceView extends RxBaseView {
    void showDailyPrice(DailyPriceBean dailyPriceBean);

    void showDotParkingDetail(ParkingDotDetailBean parkingDotDetailBean);

    void showTodayTakeFee(ParkingTodaytakefeeBean parkingTodaytakefeeBean);

    void showCarDetailInfo(InstantCarDetailBean instantCarDetailBean);
}
