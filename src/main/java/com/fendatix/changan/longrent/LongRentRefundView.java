/*
 * View contract for showing the refund detail of a long-rent order.
 */
package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.LongOrderRefundDetailBean;
import com.fendatix.common.base.RxBaseView;

/**
 * Extends RxBaseView with a single refund detail callback.
 */
public interface LongRentRefundView extends RxBaseView {
    /**
     * 显示退款详情
     *
     * @param refundDetailBean 退款详情
     */
    void displayRefundDetail(LongOrderRefundDetailBean refundDetailBean);
}
