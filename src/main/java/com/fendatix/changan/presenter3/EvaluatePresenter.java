package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view2.TestCarEvaluateView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

public class EvaluatePresenter extends RxBasePresenter<TestCarEvaluateView> {

    private TestDriveApi apiService;

    public void loadEvaluateReviews(
            long id) {
        getView().showModalLoading();
        mSubscriptions.add(
                apiService.getReviewTags(GlobalContext.getInstance().getUserToken(), id)
                        .compose(new ResponseTransformer())
                        .subscribe(new EvaluateReviewsCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(TestDriveApi.class);
    }

    /**
     * 请求列表数据
     */
    public void loadEvaluateContent(boolean drag,
            long id, int start, long pageSize) {
        // drag chooses the loading style and is handed to the callback so an error is shown the
        // same way. start and pageSize pass through unchanged to select the page.
        getView().showLoading(drag);
        mSubscriptions.add(
                apiService.getReviews(GlobalContext.getInstance().getUserToken(), id, start,pageSize)
                        .compose(new ResponseTransformer())
                        .subscribe(new EvaluateContentCallback(this, getView(), drag)));
    }
}
