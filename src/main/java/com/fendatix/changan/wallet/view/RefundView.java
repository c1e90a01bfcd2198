/*
 * Callbacks for refunds: one takes the RefoundBean result of a refund request, another takes a
 * CommonResultBean status.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.RefoundBean;
import com.fendatix.common.base.RxBaseView;

public interface RefundView extends RxBaseView {
    void showRefundResult(RefoundBean refoundBean);

    void showRefundStatus(CommonResultBean commonResultBean);
}
