package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.view2.TestDrivingCommentResultView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.Map;

/**
 * 评价订单
 *
 */
public class CommentPresenter2 extends RxBasePresenter<TestDrivingCommentResultView> {

    private TestDriveApi apiService;

    public void fetchDetail(Map<String, Object> map) {
        // Sends the map to cancelOrder, and SubmitCallback then reports showCommentUpdateResult or
        // showCommentPostError. Unlike the other two methods, no modal loading is shown first.
        mSubscriptions.add(apiService.cancelOrder(map)
                .compose(new ResponseTransformer())
                .subscribe(new SubmitCallback(this, getView())));
    }

    public void submitComment(Map<String, Object> map) {
        getView().showModalLoading();
        mSubscriptions.add(
                apiService.getMyReviews(map)
                        .compose(new ResponseTransformer())
                        .subscribe(new CommentCallback(this, getView())));

    }

    public void submitCancel(Map<String, Object> map) {
        getView().showModalLoading();
        mSubscriptions.add(
                apiService.saveReview(map)
                        .compose(new ResponseTransformer())
                        .subscribe(new CancelCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(TestDriveApi.class);
    }
}
