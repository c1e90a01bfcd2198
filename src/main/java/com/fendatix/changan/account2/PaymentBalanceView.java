/*
 * Declares callbacks for a boxed Double balance, which may be null, a PayBean and an argument-free
 * refresh.
 */
package com.fendatix.changan.account2;

import com.fendatix.changan.bean.PayBean;
import com.fendatix.common.base.RxBaseView;

public interface PaymentBalanceView extends RxBaseView
{
    void showBalance(Double balance);

    void showBalancePay(PayBean payBean);

    void onBalanceRefresh();
}
