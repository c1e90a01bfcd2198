/*
 * Loads the fee configuration for the given parking lots into a PointServerFeeView. carShareApi2
 * is fetched in onViewAttached, so queryParkingFee needs an attached view first.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.view.instant.PointServerFeeView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class ParkingPresenter extends RxBasePresenter<PointServerFeeView> {
    public void queryParkingFee(String pklIds) {
        HashMap<String, Object> params = new HashMap<>();
        // pklIds is sent as one string under parkingLotId, exactly as the caller formatted it.
        params.put("parkingLotId", pklIds);
        getView().showModalLoading();
        mSubscriptions.add(carShareApi2.getChargeFeeConfig(params)
                .compose(new ResponseTransformer())
                .subscribe(new ParkingFeeSubscriber(this, getView())));
    }

    private CarShareApi2 carShareApi2;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        carShareApi2 = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }
}
