/*
 * Handles the payment item list requested by PayItemListPresenter.loadPayItems. On success it
 * shows the content, sets the list and shows the page total. On error it passes the throwable and
 * the original loading flag back to the view. Both paths run the base handling first and touch the
 * view only while it is still attached.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.bean.PayItemBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class PayItemListCallback extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<PayItemBean>>> {
    final PayItemListPresenter presenter;
    final boolean showLoading;

    PayItemListCallback(PayItemListPresenter presenter, RxBaseView context, boolean showLoading) {
        super(context);
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);

        // The view may have detached while the request was in flight, so getView() is only called
        // after this check.
        if (presenter.isViewAttached()) {
            // The showLoading value the request was made with is returned alongside the error.
            presenter.getView().showError(throwable, showLoading);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<PayItemBean>> baseResult) {
        super.onSuccess(baseResult);

        // getData() and its page must be present, or this line throws before the attached check.
        PageBean page = baseResult.getData().getPage();
        List<PayItemBean> payItemList = baseResult.getData().getList();

        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(payItemList);
            // The total comes from the page bean, not from the size of the list returned here.
            presenter.getView().displayPayItemType(page.getTotal());
        }
    }
}
