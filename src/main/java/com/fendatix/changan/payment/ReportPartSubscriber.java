/*
 * Extracts the part list from a report-part reply and hands it to the view for
 * ReportPartPresenter.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.ReportPartBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class ReportPartSubscriber extends ApiSubscriber<CommonResultBean<List<ReportPartBean>>> {

    final ReportPartPresenter presenter;

    ReportPartSubscriber(ReportPartPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<List<ReportPartBean>> result) {
        super.onSuccess(result);

        // The list is read from the data map under "list". showContent is called before setData,
        // so the content state is switched on first.
        List<ReportPartBean> data = result.getData().get("list");

        presenter.getView().showContent();
        presenter.getView().setData(data);

    }
}
