/*
 * Declares a callback taking a PayBean and an argument-free completion callback.
 */
package com.fendatix.changan.payment2;

import com.fendatix.changan.bean.PayBean;
import com.fendatix.common.base.RxBaseView;

public interface PayResultView extends RxBaseView
{
    void showPayInfo(PayBean payBean);

    void onPayFinished();
}
