/*
 * Specializes RxLceeView to CarReportTroubleBean and declares nothing further.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.CarReportTroubleBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface CarReportTroubleView extends RxLceeView<CarReportTroubleBean>
{
}
