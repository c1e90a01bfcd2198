/*
 * Declares a PayBean result callback plus two argument-free callbacks, onPayStart and onPayEnd.
 */
package com.fendatix.changan.payment2;

import com.fendatix.changan.bean.PayBean;
import com.fendatix.common.base.RxBaseView;

public interface PayView extends RxBaseView
{
    void showPayResult(PayBean payBean);

    void onPayStart();

    void onPayEnd();
}
