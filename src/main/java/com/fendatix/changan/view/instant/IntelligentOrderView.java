/*
 * View contract with one callback, which hands an IntelligentOrderInfoBean from the presenter to
 * the screen.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.common.base.RxBaseView;

public interface IntelligentOrderView extends RxBaseView {
    void showIntelligentOrder(IntelligentOrderInfoBean intelligentOrderInfoBean);
}
