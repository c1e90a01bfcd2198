/*
 * Shows one page of red-packet use details for RedPacketUseDetailPresenter, or the error with the
 * request's loading flag. Both paths skip the view when it is no longer attached.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RedPacketsUseDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * 红包使用明细回调
 */

class RedPacketUseDetailObserver extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<RedPacketsUseDetailBean>>> {

    final RedPacketUseDetailPresenter presenter;
    /**
     * The loading flag from loadUseDetails, passed to showError so the error matches that load.
     */
    final boolean loading;

    RedPacketUseDetailObserver(RedPacketUseDetailPresenter presenter, RxBaseView view, boolean loading) {
        super(view);
        this.presenter = presenter;
        this.loading = loading;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, loading);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<RedPacketsUseDetailBean>> entity) {
        super.onSuccess(entity);
        // The check follows super.onSuccess, so base success handling still runs when the view is
        // gone.
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showContent();
        presenter.getView().setData(entity.getData().getList());
        // The page total comes from the PageBean in the same reply.
        presenter.getView().showPage(entity.getData().getPage().getTotal());
    }
}
