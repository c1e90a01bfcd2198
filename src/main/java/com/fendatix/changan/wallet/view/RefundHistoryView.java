/*
 * Specializes RxLceeView for RefundHistoryBean data and adds a page-count callback.
 */
package com.fendatix.changan.wallet.view;

import com.fendatix.changan.bean.RefundHistoryBean;
import com.fendatix.common.base.lcee.RxLceeView;

public interface RefundHistoryView extends RxLceeView<RefundHistoryBean> {
    void showPage(int count);
}
