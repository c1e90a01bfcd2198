/*
 * Extends RxLceeView over TestCarEvaluateContentBean, adding a callback for an int page and one
 * for a TestCarEvaluateReviewsBean list.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.TestCarEvaluateContentBean;
import com.fendatix.changan.bean.TestCarEvaluateReviewsBean;
import com.fendatix.common.base.lcee.RxLceeView;

import java.util.List;

public interface TestCarEvaluateView extends RxLceeView<TestCarEvaluateContentBean>
{
    void showEvaluatePage(int page);

    void showEvaluateReviews(List<TestCarEvaluateReviewsBean> datas);
}
