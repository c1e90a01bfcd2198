/*
 * Delivers one page of consumption records to ConsumerRecordPresenter's view, or reports the error
 * with the request's loading flag. Both paths check isViewAttached before touching the view, so a
 * reply after the view is gone changes nothing on screen.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ConsumerRecordBean;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * 消费记录
 */

class ConsumerRecordObserver extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<ConsumerRecordBean>>> {

    final ConsumerRecordPresenter presenter;
    /**
     * The loading flag the presenter was called with, handed to showError unchanged.
     */
    final boolean loading;

    ConsumerRecordObserver(ConsumerRecordPresenter presenter, RxBaseView view, boolean loading) {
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
    public void onSuccess(BaseResult<BaseDataForBaseListBean<ConsumerRecordBean>> entity) {
        // List and page are read before the attached check, so a reply with null data fails here
        // even when no view is attached.
        List<ConsumerRecordBean> data = entity.getData().getList();
        PageBean pageBean = entity.getData().getPage();
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(data);
            presenter.getView().showPage(pageBean.getTotal());
        }
    }
}
