/*
 * View contract for listing cancel reasons, with a separate call for a further batch of reasons,
 * an error text, and a signal once a cancellation is submitted.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.CancelReasonBean;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

public interface CancelReasonView extends RxBaseView {
    void showCancelReasons(List<CancelReasonBean> cancelReasonBeanList);

    void showMoreCancelReasons(List<CancelReasonBean> cancelReasonBeanList);

    void showCancelError(String errorMsg);

    void onCancelSubmitted();
}
