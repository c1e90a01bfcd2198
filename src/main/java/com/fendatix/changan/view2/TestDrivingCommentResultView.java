/*
 * Declares eight callbacks: one takes a BaseResult of TestDrivingOrderCommentBean, three take raw
 * BaseResults, and four take a Throwable, so each failure path reports through its own method.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TestDrivingOrderCommentBean;
import com.fendatix.common.base.RxBaseView;

public interface TestDrivingCommentResultView extends RxBaseView
{
    void showCommentPage(BaseResult<TestDrivingOrderCommentBean> baseResult);

    void showCommentStatusResult(BaseResult baseResult);

    void showCommentUpdateResult(BaseResult baseResult);

    void showCommentDeleteResult(BaseResult baseResult);
    void showDeleteError(Throwable e);

    void showCommentPostError(Throwable e);

    void showCommentPageError(Throwable e);

    void showCommentFetchError(Throwable e);
}
