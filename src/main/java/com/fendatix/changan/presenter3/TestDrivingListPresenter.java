package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.view2.TestDrivingListView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.Map;

/**
 * 试驾列表Presenter
 *
 */
public class TestDrivingListPresenter extends RxBasePresenter<TestDrivingListView> {

    /**
     * Null until onViewAttached, so loadTestDrivingList needs an attached view.
     */
    private TestDriveApi apiService;

    /**
     * 请求试驾列表数据
     *
     * @param showProgress 是否显示进度框
     * @param body      请求体
     */
    public void loadTestDrivingList(boolean showProgress,Map<String, Object> body) {
        // showProgress goes to both showLoading and the callback, which passes it on to showError.
        getView().showLoading(showProgress);
        mSubscriptions.add(
                apiService.getTestDrivingList(body)
                        .compose(new ResponseTransformer())
                        .subscribe(new TestDrivingListCallback(this, getView(), showProgress)));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(TestDriveApi.class);
    }
}
