/*
 * View contract for taking a car. The order detail and the usage message each arrive with the same
 * fleesOperateExists flag. It also receives outlet areas, an error text, a distance as a double,
 * an enable switch and a TakeCarStatus. Started, done and cancelled callbacks report progress.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantOutLetsAreaBean;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.bean.TakeCarStatus;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface TakeCarView extends RxBaseView {
    void showTakeCarOrder(InstantOrderDetailBean orderDetailBean, boolean fleesOperateExists);

    void showTakeCarMessage(InstantUsingCarMessageBean instantUsingCarMessageBean, boolean fleesOperateExists);

    void showOutletAreas(List<InstantOutLetsAreaBean.AreaBean> areaBeanList);

    void showTakeCarError(String message);

    void showTakeCarDistance(double distance);

    void setTakeCarEnabled(boolean takeCarEnabled);

    void showTakeCarStatus(TakeCarStatus takeCarStatus);

    void onTakeCarStarted();

    void onTakeCarDone();

    void onTakeCarCancelled();
}
