/*
 * View contract for a screen that combines arbitrary-PK data with instant-order data: price
 * detail, return checks, using-car messages, an order summary, a remaining-time display and the PK
 * list. A presenter calls these methods with its results. showDeleteResult and onPkFinished report
 * completed actions.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.ArbitraryPKBean;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface ArbitraryPkView extends RxBaseView {
    void showCommonResult(CommonResultBean commonResultBean, long millis);

    void showPriceDetail(InstantCarServicePriceBean instantCarServicePriceBean);

    void showReturnCheck(InstantCheckReturnCar checkReturnCar);

    void showUsingMessage(InstantUsingCarMessageBean instantUsingCarMessageBean);

    void showOrderSummary(InstantOrderDetailBean instantOrderDetailBean);

    void showTimeLeft(long millis);

    void showDeleteResult(CommonResultBean result);

    void showPkList(List<ArbitraryPKBean> arbitraryPKBeen);

    void onPkFinished();
}
