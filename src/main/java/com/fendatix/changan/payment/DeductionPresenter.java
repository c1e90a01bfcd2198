/*
 * Requests the list of deductions for an order and hands the reply to DeductionSubscriber. Unlike
 * most presenters here, it gets its API manager when the presenter is constructed, not in
 * onViewAttached.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.payment2.DeductionView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class DeductionPresenter extends RxBasePresenter<DeductionView> {


    private RelayApi manager = ManagerFactory.getFactory().getManager(RelayApi.class);

    /**
     * 获取抵扣列表
     */
    public void loadDeductions(long orderId,String orderCode,int orderType){
        getView().showModalLoading();
        // The order is identified by id, code and type together, all sent with the stored user
        // token.
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId",orderId);
        map.put("orderCode",orderCode);
        map.put("orderType",orderType);
        mSubscriptions.add(manager.getDeductionList(map)
        .compose(new ResponseTransformer())
        .subscribe(new DeductionSubscriber(this,getView())));
    }

}
