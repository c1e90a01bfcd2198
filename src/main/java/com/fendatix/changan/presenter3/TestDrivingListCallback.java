package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.bean.TestDrivingListBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class TestDrivingListCallback extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<TestDrivingListBean>>> {
    final TestDrivingListPresenter presenter;
    final boolean showProgress;

    TestDrivingListCallback(TestDrivingListPresenter presenter, RxBaseView view, boolean showProgress) {
        super(view);
        this.presenter = presenter;
        this.showProgress = showProgress;
    }

    @Override
    public void onError(Throwable e) {
        // Overrides onError rather than handleError, which the other list callbacks use. The base
        // onError runs first.
        super.onError(e);
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, showProgress);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<TestDrivingListBean>> data) {
        super.onSuccess(data);
        PageBean page = data.getData().getPage();
        List<TestDrivingListBean> list = data.getData().getList();
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(list);
            presenter.getView().showDrivingPage(page.getTotal());
        }
    }
}
