/*
 * Uploads a complaint about one order, with its fee, image URLs and remark, together with the user
 * token. ComplaintCallback handles the response.
 */
package com.fendatix.changan.tickreview;

import com.fendatix.changan.api.VehicleReportApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.review.TickReviewView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.java.StringUtils;

import java.util.HashMap;
import java.util.List;

public class ComplaintPresenter extends RxBasePresenter<TickReviewView> {

    /**
     * Fetched when the presenter is constructed rather than in onViewAttached, so the handle
     * exists before any view attaches.
     */
    private VehicleReportApi complaintApi =
            ManagerFactory.getFactory().getManager(VehicleReportApi.class);


    public void submitComplaint(long orderId
            , List<String> imgUrls, String fee, String desc) {
        // getView is used with no attach check, so call this only while a view is attached.
        getView().showModalLoading();
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("access_token", GlobalContext.getInstance().getUserToken());
        reqMap.put("fee", fee);
        // The image URLs are joined with commas. For example, a list of a.jpg and b.jpg becomes
        // a.jpg,b.jpg.
        reqMap.put("imgUrl", StringUtils.concat(imgUrls, ","));
        reqMap.put("orderId", orderId);
        reqMap.put("remark", desc);
        mSubscriptions.add(
                complaintApi.uploadTicket(reqMap)
                        .compose(new ResponseTransformer<>())
                        .subscribe(new ComplaintCallback(this, getView()))
        );
    }
}
