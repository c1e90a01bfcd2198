/*
 * Receives credit-score detail responses for CreditScorePresenter. On success it gives the view
 * its row list and the page total. On failure it gives the view the error, using the loading flag
 * the presenter supplied.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.CreditScoreDetailsBean;
import com.fendatix.changan.bean.PageBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class CreditScoreSubscriber extends ApiSubscriber<CreditScoreDetailsBean> {
    final CreditScorePresenter presenter;
    final boolean showError;

    CreditScoreSubscriber(CreditScorePresenter presenter, RxBaseView view, boolean showError) {
        super(view);
        this.presenter = presenter;
        this.showError = showError;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        // The reply can arrive after the screen has gone, so the view is only used while it is
        // still attached.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, showError);
        }
    }

    @Override
    public void onSuccess(CreditScoreDetailsBean creditScoreDetailsBean) {
        super.onSuccess(creditScoreDetailsBean);
        // Page info and rows are read before the attachment check, so a response missing its data
        // or page throws even if the view has already detached.
        PageBean pageBean = creditScoreDetailsBean.getData().getPage();
        List<CreditScoreDetailsBean.DataBeanX.DataBean> data = creditScoreDetailsBean.getData().getData();
        if (presenter.isViewAttached()) {
            presenter.getView().showContent();
            presenter.getView().setData(data);
            presenter.getView().displayCreditScorePage(pageBean.getTotal());
        }
    }
}
