/*
 * Shows the units returned by UnitSearchPresenter's name query in its view, passing on unchanged
 * the list found under the key list of the response data.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.UnitBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class UnitListCallback extends ApiSubscriber<CommonResultBean<List<UnitBean>>> {

    final UnitSearchPresenter presenter;

    UnitListCallback(UnitSearchPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<List<UnitBean>> commonResultBean) {
        presenter.getView().showUnitList(commonResultBean.getData().get
                ("list"));
    }
}
