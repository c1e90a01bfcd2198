/*
 * View contract for a payment flow: the raw result bean, whether paying is possible, and separate
 * failure and success signals.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.common.base.RxBaseView;

public interface CommonResultView extends RxBaseView {
    void showPayResult(CommonResultBean resultBean);

    void showPayingState(boolean payable);

    void showPayFailure();

    void showPaySuccess();
}
