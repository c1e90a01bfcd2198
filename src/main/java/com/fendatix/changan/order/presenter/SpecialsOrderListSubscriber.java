/*
 * Receives a page of special orders for OrderBusinessListPresenter and passes it to the view. On
 * success it reads both the list and the page info from the nested result. While the view is
 * attached, it shows the content, the list and the total from PageBean. Errors go through
 * handleError rather than onError.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.bean.SpecialsOrderBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.utils.android.LogUtils;

import java.util.List;

class SpecialsOrderListSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<SpecialsOrderBean>>> {

    final OrderBusinessListPresenter presenter;
    /**
     * The loading flag the load began with, handed back to showError.
     */
    final boolean loading;

    SpecialsOrderListSubscriber(OrderBusinessListPresenter presenter, RxBaseView view, boolean loading) {
        super(view);
        this.presenter = presenter;
        this.loading = loading;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<SpecialsOrderBean>> data) {
        PageBean page = (data.getData()).getPage();
        List<SpecialsOrderBean> lists = data.getData().getList();
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(lists);
            presenter.getView().showPage(page.getTotal());
        }
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        if (presenter.isViewAttached()) {
            // The log line names the error class, for example "showError(IOException , true)".
            LogUtils.d("OrderBussinessListPresenter", "showError(" + error.getClass().getSimpleName() + " , " + loading + ")");
            presenter.getView().showError(error, loading);
        }
    }

}
