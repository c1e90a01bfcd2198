/*
 * View contract for a return-car detail screen. It receives return checks, the service price, the
 * order with a flag for the return button, dot detail, the return point and a return-car bean. It
 * also has an empty state and dismissProgress, which ends a progress indicator.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.bean.RequestReturnPointBean;
import com.fendatix.changan.bean.ReturnCarBean;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

public interface ReturnCarDetailView extends RxBaseView {
    void showCheckReturnInfo(InstantCheckReturnCar checkReturnCar);

    void showServicePriceInfo(InstantCarServicePriceBean servicePriceBean);

    void showOrderInfo(InstantOrderDetailBean orderDetailBean, boolean hasreturnCarBtn);

    void showEmptyState();

    void showDotDetail(ParkingDotDetailBean parkingDotDetail);

    void showRequestReturnPoint(RequestReturnPointBean requestReturnPoint);

    void showReturnCar(ReturnCarBean returnCarBean);

    /**
     * A list of park lots plus a meterHint string and a showBatTips flag, the same argument shape
     * as the park-lot methods in InstantOrderView and InstantCarReturnView.
     */
    void showParkLotList(ArrayList<InstantAutoParkLotBean> parkLotList, String meterHint, boolean showBatTips);

    void dismissProgress();
}
