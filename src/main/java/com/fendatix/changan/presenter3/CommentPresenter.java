/*
 * Loads and saves test-drive reviews using parameter maps the caller builds, which go to the API
 * unchanged. The replies go to CommentDetailSubscriber and CommentSubmitSubscriber.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.view2.TestDrivingCommentView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.Map;

public class CommentPresenter extends RxBasePresenter<TestDrivingCommentView> {
  private TestDriveApi testDriveApi;

  public CommentPresenter() {
  }

  @Override
  protected void onViewAttached() {
    super.onViewAttached();
    // The API is fetched only here, so loadComment and submitComment need the view attached first;
    // before that testDriveApi is null and they throw.
    testDriveApi = ManagerFactory.getFactory().getManager(TestDriveApi.class);
  }

  public void loadComment(Map<String, Object> params) {
    getView().showModalLoading();
    mSubscriptions.add(testDriveApi.getMyReviews(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new CommentDetailSubscriber(this, getView())));
  }

  public void submitComment(Map<String, Object> params) {
    getView().showModalLoading();
    mSubscriptions.add(testDriveApi.saveReview(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new CommentSubmitSubscriber(this, getView())));
  }
}
