/*
 * View contract with one callback, which receives an InstantDotsCarParkingBean from the presenter
 * for display.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.common.base.RxBaseView;

public interface DotsCarParkingView extends RxBaseView {
    void showDotsCarParkingInfo(InstantDotsCarParkingBean dotsCarParkingBean);
}
