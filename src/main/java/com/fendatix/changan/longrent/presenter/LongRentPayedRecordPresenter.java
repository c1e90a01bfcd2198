/*
 * Loads the list of paid records for a long-term rental. The view's loading state is shown for a
 * first or further page, RentOrderApi.getPayRecords is called with the caller's map, and
 * LongRentPayedRecordSubscriber delivers the list.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.longrent.LongRentPayedRecordView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class LongRentPayedRecordPresenter extends RxBasePresenter<LongRentPayedRecordView> {

    private RentOrderApi longRentApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // This is the only place longRentApi is assigned, so the load method depends on the view
        // having been attached first.
        longRentApi = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }
    //长租已支付记录
    public void loadLongRentPayedRecord(boolean isLoadMore, HashMap<String, Object> map) {
        getView().showLoading(isLoadMore);
        mSubscriptions.add(longRentApi.getPayRecords(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new LongRentPayedRecordSubscriber(LongRentPayedRecordPresenter.this, getView(), isLoadMore)));
    }
}
