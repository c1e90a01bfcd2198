/*
 * Extends RxBaseView with one callback that receives a single PayBean.
 */
package com.fendatix.changan.payment2;

import com.fendatix.changan.bean.PayBean;
import com.fendatix.common.base.RxBaseView;

public interface PayStatusView extends RxBaseView
{
    void showPayStatus(PayBean payBean);
}
