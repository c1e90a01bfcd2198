/*
 * Hands the TestDriveMainResultBean from a successful response to the TestDrivePresenter's view
 * through displayTestDriveResult. ApiSubscriber's own success handling runs first, and errors keep
 * the base behavior.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TestDriveMainResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class TestDriveSubscriber extends ApiSubscriber<BaseResult<TestDriveMainResultBean>> {

    TestDrivePresenter presenter;

    TestDriveSubscriber(TestDrivePresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<TestDriveMainResultBean> baseResult) {
        super.onSuccess(baseResult);
        presenter.getView().displayTestDriveResult(
                baseResult.getData());
    }
}
