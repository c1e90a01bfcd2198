/*
 * Drives the instant-car list view with three requests: a car list page, a car model list page and
 * a single car detail. It fetches the CarShareApi2 manager when a view attaches. Every request
 * sends the access token only when logged in and hands its response to its own subscriber. Modal
 * loading is shown only for page 0 on the paged calls, and on every detail call.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.home.InstantCarListView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class InstantCarPresenter extends RxBasePresenter<InstantCarListView> {

    private CarShareApi2 carApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        carApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    /**
     * Uses getCarList, and InstantCarPageCallback handles the response. The parking lot id goes
     * into the query as pklId and is also passed to the callback.
     */
    public void loadCarDetails(long startPointId, int currentPage, int filterType, long parkingLotId) {
        if (currentPage == 0) {
            getView().showModalLoading();
        }

        HashMap<String, Object> queries = new HashMap<>();
        if (GlobalContext.getInstance().loggedIn) {
            queries.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        queries.put("id", startPointId);
        queries.put("page", currentPage);
        queries.put("payType", filterType);
        queries.put("pklId", parkingLotId);

        mSubscriptions.add(carApi.getCarList(queries)
                .compose(new ResponseTransformer<>())
                .subscribe(new InstantCarPageCallback(this, getView(), parkingLotId))
        );
    }

    /**
     * The detail goes to CarDetailSubscriber, which displays it as a one-item list with no next
     * page.
     */
    public void reserveCar(long carId, int payType, long retPklId) {
        getView().showModalLoading();

        HashMap<String, Object> reqMap = new HashMap<>();
        if (GlobalContext.getInstance().loggedIn) {
            reqMap.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        reqMap.put("carId", carId);
        reqMap.put("retPkId", retPklId);
        reqMap.put("payType", payType);

        mSubscriptions.add(carApi.getCarDetail(reqMap)
                .compose(new ResponseTransformer<>())
                .subscribe(new CarDetailSubscriber(this, getView())));
    }

    /**
     * Sends the same query as loadCarDetails but to getCarModelList. CarListSubscriber stamps
     * parkingLotId onto the returned page.
     */
    public void loadCarList(long startPointId, int currentPage, int filterType, long parkingLotId) {
        if (currentPage == 0) {
            getView().showModalLoading();
        }

        HashMap<String, Object> requestMap = new HashMap<>();
        if (GlobalContext.getInstance().loggedIn) {
            requestMap.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        requestMap.put("id", startPointId);
        requestMap.put("page", currentPage);
        requestMap.put("payType", filterType);
        requestMap.put("pklId", parkingLotId);

        mSubscriptions.add(carApi.getCarModelList(requestMap)
                .compose(new ResponseTransformer<>())
                .subscribe(new CarListSubscriber(this, getView(), parkingLotId))
        );
    }

}
