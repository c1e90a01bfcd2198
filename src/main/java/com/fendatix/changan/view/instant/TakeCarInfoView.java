/*
 * View contract that shows a TakeCarInfoBean and signals when taking the car is completed.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.TakeCarInfoBean;
import com.fendatix.common.base.RxBaseView;

public interface TakeCarInfoView extends RxBaseView {
    void showTakeCarInfo(TakeCarInfoBean resultBean);

    void onTakeCarCompleted();
}
