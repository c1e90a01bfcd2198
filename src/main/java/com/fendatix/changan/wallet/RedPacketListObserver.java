/*
 * Shows one page of red packets from RedPacketPresenter.loadRedPackets, or reports a failure with
 * the loading flag of that request.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * 红包列表回调
 */

class RedPacketListObserver extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<RedPacketsBean>>> {

    final RedPacketPresenter presenter;
    final boolean loading;

    RedPacketListObserver(RedPacketPresenter presenter, RxBaseView view, boolean loading) {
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
    public void onSuccess(BaseResult<BaseDataForBaseListBean<RedPacketsBean>> entity) {
        super.onSuccess(entity);
        presenter.getView().showContent();
        presenter.getView().setData(entity.getData().getList());
        // The page total comes from the PageBean in the same reply.
        presenter.getView().showPage(entity.getData().getPage().getTotal());
    }
}
