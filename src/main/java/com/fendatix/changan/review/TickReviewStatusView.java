/*
 * Extends RxBaseView with one callback that receives a single TickReviewStatusBean.
 */
package com.fendatix.changan.review;

import com.fendatix.changan.bean.TickReviewStatusBean;
import com.fendatix.common.base.RxBaseView;

public interface TickReviewStatusView extends RxBaseView
{
    void showTickReviewStatus(TickReviewStatusBean tickReviewStatusBean);
}
