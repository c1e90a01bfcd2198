/*
 * Turns a map position into a readable address and submits recommended points for the attached
 * MessageView. reverseGeocode runs an AMap reverse-geocode query inside an Rx chain and shows the
 * formatted address. submitAppointment shows a modal loader and sends the given parameters, and
 * SubmitSuccessCallback handles the answer. orderManager is only assigned in onViewAttached, so
 * submitAppointment needs the view to be attached first.
 */
package com.fendatix.changan.instant;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.view.instant.MessageView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class InstantAddressPresenter extends RxBasePresenter<MessageView> {

  private CarShareApi2 orderManager;


  public void reverseGeocode(final LatLng position) {
    mSubscriptions.add(rx.Observable.just(position)
        .map(latLng -> {
          try {
            GeocodeSearch search = new GeocodeSearch(getView().getRxContext());
            return search.getFromLocation(new RegeocodeQuery(new LatLonPoint(latLng.latitude,
                latLng.longitude), 0, ""));
          } catch (AMapException e) {
            // Wraps the checked AMapException so the map lambda can throw it, which turns it into
            // an error passed down the Rx chain.
            throw new RuntimeException(e);
          }
        })
        .compose(new ResponseTransformer<>())
        .subscribe(regeocodeAddress -> getView().showMessage(regeocodeAddress.getFormatAddress()), rx.functions.Actions.empty())
    );

  }
  @Override
  protected void onViewAttached() {
    super.onViewAttached();

    orderManager = ManagerFactory.getFactory()
        .getManager(CarShareApi2.class);
  }

  public void submitAppointment(HashMap<String, Object> param) {
    getView().showModalLoading();
    mSubscriptions.add(
        orderManager
            .recommendPoint(param)
            .compose(new ResponseTransformer<>())
            .subscribe(new SubmitSuccessCallback(this, getView()))
    );
  }


}
