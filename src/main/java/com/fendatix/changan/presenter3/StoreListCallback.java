package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarStoreInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class StoreListCallback extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<CarStoreInfoBean>>> {
    final StorePresenter presenter;
    /**
     * Carries loadStoreList's flag to showError so the error matches the chosen loading style.
     */
    final boolean showProgress;

    StoreListCallback(StorePresenter presenter, RxBaseView view, boolean showProgress) {
        super(view);
        this.presenter = presenter;
        this.showProgress = showProgress;
    }
    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, showProgress);
        }
    }
    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<CarStoreInfoBean>> data) {
        super.onSuccess(data);
        presenter.getView().showContent();
        presenter.getView().setData(data.getData().getList());
    }
}
