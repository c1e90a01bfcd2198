/*
 * Presenter for the parking-dot info screen. The API manager is fetched when the view attaches. A
 * lot id is then turned into a full-detail request, and ParkingDotDetailSubscriber sends the
 * result to the view.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.home.ParkingDotInfoView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class ParkingDotDetailPresenter extends RxBasePresenter<ParkingDotInfoView> {
    /**
     * Stays null until onViewAttached, so loadParkingDotDetail must not run earlier.
     */
    private CarShareApi2 instantCarApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        instantCarApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    public void loadParkingDotDetail(long pklId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Only pklId is sent; no token is added, whatever the login state.
        params.put("pklId", pklId);
        mSubscriptions.add(instantCarApi.getParkingLotAllMsg(params)
                .compose(new ResponseTransformer())
                .subscribe(new ParkingDotDetailSubscriber(this, getView())));

    }


}
