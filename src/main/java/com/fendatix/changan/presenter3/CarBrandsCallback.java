package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarBrandsBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarBrandsCallback extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<CarBrandsBean>>> {
    final CarBrandsPresenter presenter;
    /**
     * The flag given to loadCarBrands, passed back to showError so the error display matches how
     * loading was shown.
     */
    final boolean showProgress;

    CarBrandsCallback(CarBrandsPresenter presenter, RxBaseView view, boolean showProgress) {
        super(view);
        this.presenter = presenter;
        this.showProgress = showProgress;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        // The view may have been detached while the request ran, so the error is shown only while
        // it is still attached.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, showProgress);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<CarBrandsBean>> data) {
        super.onSuccess(data);
        presenter.getView().showContent();
        presenter.getView().setData(data.getData().getList());
    }
}
