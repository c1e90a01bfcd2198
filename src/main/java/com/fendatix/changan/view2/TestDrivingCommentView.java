/*
 * Declares two callbacks: one gets a BaseResult parameterized with TestDrivingOrderCommentBean,
 * the other a raw BaseResult.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TestDrivingOrderCommentBean;
import com.fendatix.common.base.RxBaseView;

public interface TestDrivingCommentView extends RxBaseView
{
    void showCommentResult(BaseResult<TestDrivingOrderCommentBean> baseResult);

    void showCommentSubmitResult(BaseResult baseResult);
}
