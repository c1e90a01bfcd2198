/*
 * View contract for the deposition step: the required-deposition bean, an error string, a tip
 * message, and a signal once the deposition is paid.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.InstantNeedDepositionBean;
import com.fendatix.common.base.RxBaseView;

public interface DepositionView extends RxBaseView {
    void showDeposition(InstantNeedDepositionBean instantNeedDepositionBean);

    void showDepositionError(String error);

    void onDepositionPaid();

    void showDepositionTip(String message);
}
