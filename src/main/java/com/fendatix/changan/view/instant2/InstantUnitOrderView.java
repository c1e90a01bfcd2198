/*
 * Single callback that delivers an instant unit order to the implementing screen.
 */
package com.fendatix.changan.view.instant2;

import com.fendatix.changan.bean.InstantUnitOrderBean;
import com.fendatix.common.base.RxBaseView;

public interface InstantUnitOrderView extends RxBaseView {
    void showInstantUnitOrder(InstantUnitOrderBean instantUnitOrderBean);
}
