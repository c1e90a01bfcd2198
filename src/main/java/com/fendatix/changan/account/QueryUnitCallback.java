/*
 * Shows the units found by HostUnitPresenter's search in its view, taking them from the response
 * data under the key list.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.QueryUnitBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class QueryUnitCallback extends ApiSubscriber<CommonResultBean<List<QueryUnitBean>>> {

    final HostUnitPresenter presenter;

    QueryUnitCallback(HostUnitPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(CommonResultBean<List<QueryUnitBean>> commonResultBean) {
        List<QueryUnitBean> units = commonResultBean.getData().get("list");
        // The list is passed on as received, without the merging that AreaUnitCallback applies.
        presenter.getView().showQueryUnits(units);
    }


}
