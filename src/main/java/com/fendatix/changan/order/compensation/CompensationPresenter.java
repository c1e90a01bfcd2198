/*
 * Requests the compensation detail for a carId and pklId pair and shows it through
 * CompensationDetailCallback. carShareApi is fetched in onViewAttached, so loadCompensationDetail
 * needs an attached view, or the API field is still null.
 */
package com.fendatix.changan.order.compensation;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.compensation.CompensationDetailView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class CompensationPresenter extends RxBasePresenter<CompensationDetailView> {
    private CarShareApi2 carShareApi;

    /**
     * 补偿详情
     *
     * @param carId
     * @param pklId
     */
    public void loadCompensationDetail(long carId, long pklId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();

        // The token is added only for a logged-in user, so a guest request carries just carId and
        // pklId.
        if (GlobalContext.getInstance().loggedIn) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("carId", carId);
        params.put("pklId", pklId);

        // The subscription joins mSubscriptions alongside the presenter's other work.
        mSubscriptions.add((carShareApi.getParkingCompensationExplain(params))
                .compose(new ResponseTransformer())
                .subscribe(new CompensationDetailCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        carShareApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

}
