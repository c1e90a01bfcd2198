/*
 * Handles the area-and-unit response for HostUnitPresenter: it takes the list of areas from the
 * response data under the key list, merges every area's unit list into one list and hands that
 * list to the presenter's view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.AreaBean;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.UnitBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.LinkedList;
import java.util.List;

class AreaUnitCallback extends ApiSubscriber<CommonResultBean<List<AreaBean>>> {

    final HostUnitPresenter presenter;

    AreaUnitCallback(HostUnitPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(CommonResultBean<List<AreaBean>> commonResultBean) {
        List<AreaBean> areaBeen = commonResultBean.getData().get("list");
        // Units keep area order, then their order within each area; e.g. areas [A{u1,u2}, B{u3}]
        // give [u1,u2,u3].
        LinkedList<UnitBean> units = new LinkedList<>();
        for (int i = 0; i < areaBeen.size(); i++) {
            List<UnitBean> unitBeens = areaBeen.get(i).getUnitList();
            for (UnitBean bean : unitBeens) {
                units.add(bean);
            }
        }
        presenter.getView().showUnits(units);
    }


}
