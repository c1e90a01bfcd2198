/*
 * Callbacks for order reviews, with separate methods for the submitted review's result and its
 * status.
 */
package com.fendatix.changan.order.view;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.common.base.RxBaseView;

public interface OrderReviewView extends RxBaseView {

    void showReviewResult(CommonResultBean commonResultBean);

    void showReviewStatus(CommonResultBean commonResultBean);
}
