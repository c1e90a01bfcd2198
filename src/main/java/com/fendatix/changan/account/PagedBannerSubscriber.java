/*
 * Delivers one page of messages to MessagePresenter's view, together with the total from the
 * result's page info, or shows the error with the original loading flag.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PagedBannerSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<BannerImageBean>>> {
    final MessagePresenter presenter;
    final Boolean loading;

    PagedBannerSubscriber(MessagePresenter presenter, RxBaseView view, Boolean loading) {
        super(view);
        this.presenter = presenter;
        this.loading = loading;
    }

    @Override
    public void onError(Throwable e) {
        // Errors are handled here in onError, where the other list subscribers override
        // handleError.
        super.onError(e);
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, loading);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<BannerImageBean>> bean) {
        super.onSuccess(bean);
        // Both callbacks check attachment, so a result that arrives after the view detaches is
        // dropped.
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(bean.getData().getList());
            // The total comes from the same result's page data and is passed after the list is
            // set.
            presenter.getView().showBannerPage(bean.getData().getPage().getTotal());
        }
    }
}
