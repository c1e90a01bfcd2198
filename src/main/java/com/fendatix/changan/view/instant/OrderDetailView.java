/*
 * View contract for order detail: the detail bean with a manual-refresh flag, plus separate
 * callbacks for canceled, started, ended, completed, refreshed and failed orders.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.common.base.RxBaseView;

public interface OrderDetailView extends RxBaseView {
    void showOrderDetail(InstantOrderDetailBean orderDetailBean, boolean manualrefresh);

    void showOrderCanceled();

    void showOrderStarted();

    void showOrderEnded();

    void onOrderCompleted();

    void onOrderRefresh();

    void onOrderFailed();
}
