/*
 * Receives the favourite-address list response for AddressFavPresenter and passes it to the view.
 * On success it shows the list, and on failure it shows the error. Each path runs ApiSubscriber's
 * own handling first and touches the view only while it is still attached.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.bean.AddressFavBean;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class AddressFavListSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<AddressFavBean>>> {

    final AddressFavPresenter presenter;
    /**
     * The loading flag the request began with, handed back to showError.
     */
    final boolean loading;

    AddressFavListSubscriber(AddressFavPresenter presenter, RxBaseView view, boolean loading) {
        super(view);
        this.presenter = presenter;
        this.loading = loading;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<AddressFavBean>> data) {
        super.onSuccess(data);
        List<AddressFavBean> lists = data.getData().getList();
        // The response can arrive after the screen has gone, so the view is checked first.
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(lists);
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (presenter.isViewAttached()) {
            presenter.getView().showError(error, loading);
        }
    }

}
