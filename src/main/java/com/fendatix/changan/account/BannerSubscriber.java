/*
 * Delivers the banner list from BannerPresenter.loadBanners to the view, or reports a failure
 * together with the loading flag the request started with.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class BannerSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> {
    final BannerPresenter presenter;
    /**
     * Kept so the error display can tell which loading mode the request used.
     */
    final Boolean loading;

    BannerSubscriber(BannerPresenter presenter, RxBaseView view, Boolean loading) {
        super(view);
        this.presenter = presenter;
        this.loading = loading;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        // Only the error path checks attachment; onSuccess calls the view directly.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, loading);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<BannerImageBean>> bean) {
        super.onSuccess(bean);
        presenter.getView().showContent();
        presenter.getView().setData(bean.getData().getList());
    }
}
