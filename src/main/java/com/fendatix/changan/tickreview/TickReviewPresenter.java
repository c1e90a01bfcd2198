/*
 * Fetches the review status of one order by its id and hands the response to
 * TickReviewStatusCallback, which shows it on the view.
 */
package com.fendatix.changan.tickreview;

import com.fendatix.changan.api.VehicleReportApi;
import com.fendatix.changan.review.TickReviewStatusView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class TickReviewPresenter extends RxBasePresenter<TickReviewStatusView> {

    /**
     * Created along with the presenter instance, so no onViewAttached setup is needed before
     * loadReviewStatus.
     */
    private VehicleReportApi tickApi =
            ManagerFactory.getFactory().getManager(VehicleReportApi.class);


    public void loadReviewStatus(long orderId) {
        // getView is used with no attach check, so call this only while a view is attached.
        getView().showModalLoading();
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("orderId", orderId);
        mSubscriptions.add(
                tickApi.getRelayBillInfo(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new TickReviewStatusCallback(this, getView()))
        );
    }
}
