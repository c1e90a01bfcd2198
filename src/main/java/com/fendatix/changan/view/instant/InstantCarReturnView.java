/*
 * View contract for returning a car. The presenter supplies service price, return checks, the
 * usage message, return point, parking-dot detail and return info, then a list of auto park lots
 * or showNoData. onReturnSuccess, showResult with a millis value, showCountdown and dismissDialog
 * cover the end of the flow.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.bean.RequestReturnPointBean;
import com.fendatix.changan.bean.ReturnCarInfoBean;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

public interface InstantCarReturnView extends RxBaseView {
    void showServicePrice(InstantCarServicePriceBean servicePriceBean);

    void showCheckReturnCar(InstantCheckReturnCar checkReturnCar);

    void showUsingCarMessage(InstantUsingCarMessageBean usingCarMessage);

    void showReturnPoint(RequestReturnPointBean returnPoint);

    void showParkingDotDetail(ParkingDotDetailBean parkingDotDetail);

    void showReturnCarInfo(ReturnCarInfoBean returnCarInfo);

    /**
     * Takes the lots as an ArrayList plus a canJumpToNav string and a useroutletfree flag, which
     * arrive exactly as the presenter passes them.
     */
    void showAutoParkLots(ArrayList<InstantAutoParkLotBean> autoParkLotBeanArrayList, String canJumpToNav, boolean useroutletfree);

    void showNoData();

    void onReturnSuccess();

    void showResult(CommonResultBean resultBean, long millis);

    void showCountdown(long millis);

    void dismissDialog();
}
