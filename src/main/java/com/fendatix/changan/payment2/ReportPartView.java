/*
 * Specializes RxLceeView to ReportPartBean and declares no further methods.
 */
package com.fendatix.changan.payment2;

import com.fendatix.changan.bean.ReportPartBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface ReportPartView extends RxLceeView<ReportPartBean>
{
}
