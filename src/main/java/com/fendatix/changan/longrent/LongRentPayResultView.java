/*
 * View for showing a long-rent payment result.
 */
package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.PayBean;
import com.fendatix.common.base.RxBaseView;

public interface LongRentPayResultView extends RxBaseView {
    /**
     * Receives the PayBean describing the payment outcome.
     */
    void displayPayResult(PayBean payBean);
}
