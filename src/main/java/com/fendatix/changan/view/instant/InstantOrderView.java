/*
 * View contract for the main instant-order screen, the widest of these interfaces. It receives
 * banners, the balance, price and check info, usage messages, return-car detail, relay publish
 * results, the return point, parking detail, dotted parking, park lots, a countdown and span fees.
 * showStep, setBusy and setSubmitEnabled let the presenter drive the screen's state. showNoCar and
 * showLocked cover states that have no normal data. onSaveResult and showCommonOutcome report the
 * results of actions.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantSpanOperateFeeInfo;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.bean.RelayCarPublishResultBean;
import com.fendatix.changan.bean.RequestReturnPointBean;
import com.fendatix.changan.bean.ReturnCarBean;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

public interface InstantOrderView extends RxBaseView {
    void showBanners(ArrayList<BannerImageBean> bannerImageBeanArrayList);

    void showBalance(double balance);

    void showPriceInfo(InstantCarServicePriceBean instantCarServicePriceBean);

    void showCheckInfo(InstantCheckReturnCar checkReturnCar);

    void showUsingInfo(InstantUsingCarMessageBean instantUsingCarMessageBean);

    void showReturnCarDetail(ReturnCarBean returnCarBean);

    void showNoCar();

    void showLocked();

    void showRelayResult(RelayCarPublishResultBean relayCarPublishResultBean);

    void showReturnPointInfo(RequestReturnPointBean requestReturnPointBean);

    void showParkingDetail(ParkingDotDetailBean parkingDotDetailBean);

    void showStep(int step);

    void showDotsParking(InstantDotsCarParkingBean dotsCarParkingBean);

    void showTip(String msg);

    /**
     * Same argument shape as InstantCarReturnView.showAutoParkLots: a list of lots, a string and a
     * boolean flag.
     */
    void showParkLots(ArrayList<InstantAutoParkLotBean> autoParkLotBeanArrayList, String jump, boolean minDistanceFree);

    void showCountdownMillis(long millis);

    /**
     * Busy and submit-enabled are separate setters, so a presenter can mark work in progress
     * without changing whether submitting is allowed, and the other way round.
     */
    void setBusy(boolean busy);

    void setSubmitEnabled(boolean submit);

    void showCommonOutcome(CommonResultBean commonResultBean, long currentTime);

    void onSaveResult(boolean isAutoPark, String msg);

    void showOrderState(InstantOrderDetailBean instantOrderDetailBean, boolean hasLocal);

    void showSpanFee(InstantSpanOperateFeeInfo instantSpanOperateFeeInfo);
}
