/*
 * Loads and saves the user's favourite addresses through the ApiService. attachView fetches that
 * service from ManagerFactory, so it must run before either request. Each request goes through
 * ResponseTransformer, and its subscription is kept in mSubscriptions. AddressFavListSubscriber or
 * SaveAddressSubscriber handles the result.
 */
package com.fendatix.changan.order.presenter;

import com.amap.api.services.core.PoiItem;
import com.fendatix.changan.api.ApiService;
import com.fendatix.changan.order.view.AddressFavView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AddressFavPresenter extends RxBasePresenter<AddressFavView> {

    private ApiService apiService;

    @Override
    public void attachView(AddressFavView view) {
        super.attachView(view);
        apiService = ManagerFactory.getFactory().getManager(ApiService.class);
    }

    public void loadAddressFav(boolean loading, String token) {
        // The same loading flag goes to the subscriber, so an error is reported in the mode the
        // load began in.
        getView().showLoading(loading);
        mSubscriptions.add(apiService.getFavoriteAddresses(token)
                .compose(new ResponseTransformer())
                .subscribe(new AddressFavListSubscriber(this, getView(), loading)));
    }

    public void saveAddress(String token, PoiItem item) {
        String addr, lat, lon, desc;

        addr = item.getTitle();
        // Concatenating with an empty string turns the double coordinate into text, so 31.2
        // becomes "31.2", because the query map holds only strings.
        lat = "" + item.getLatLonPoint().getLatitude();
        lon = "" + item.getLatLonPoint().getLongitude();
        desc = item.getSnippet();

        Map<String, String> query = new HashMap<>();
        query.put("access_token", token);
        query.put("csfaAddress", addr);
        query.put("csfaLatitude", lat);
        query.put("csfaLongitude", lon);
        query.put("csfaType", "1");
        query.put("csfaDescription", desc);

        mSubscriptions.add(apiService.saveFavoriteAddress(query)
                .compose(new ResponseTransformer())
                .subscribe(new SaveAddressSubscriber(this, getView())));
    }


}
