/*
 * Extends RxBaseView with one callback that receives a single InstantDepositionNotThawCaseBean
 * object.
 */
package com.fendatix.changan.payment2;

import com.fendatix.changan.bean.InstantDepositionNotThawCaseBean;
import com.fendatix.common.base.RxBaseView;

public interface InstantDepositionView extends RxBaseView
{
    void showInstantDeposition(InstantDepositionNotThawCaseBean instantDepositionNotThawCaseBean);

}
