/*
 * Loads parking spot information for one parking lot. loadParkingDots sends the user token and lot
 * id through CarShareApi2.getReturnParkingLots, and DotsCarParkingSubscriber hands the result to
 * the view's showDotsCarParkingInfo.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.DotsCarParkingView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class DotsCarParkingPresenter  extends RxBasePresenter<DotsCarParkingView> {
    /**
     * Set only in onViewAttached, so loadParkingDots must be called after the view is attached.
     */
    private CarShareApi2 orderService;

    public void loadParkingDots(long parkinglotId) {
        getView().showModalLoading();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("pklId", parkinglotId);
        // The subscription joins mSubscriptions, which holds the requests this presenter starts.
        mSubscriptions.add(orderService.getReturnParkingLots(params)
                .compose(new ResponseTransformer())
                .subscribe(new DotsCarParkingSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        orderService = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }
}
