/*
 * Starts route navigation to a store when it is tapped. It builds an AMap PoiItem from the store's
 * coordinates, name and address. It then launches RouteMapEntryActivity through the adapter's
 * context, passing the address as well.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fendatix.changan.bean.CarStoreInfoBean;
import com.fendatix.changan.ui.activity.order.RouteMapEntryActivity;

class StoreNavigationListener implements View.OnClickListener {
    final CarStoreAdapter adapter;
    final CarStoreInfoBean store;
    StoreNavigationListener(CarStoreAdapter adapter,CarStoreInfoBean store){
        this.adapter = adapter;
        this.store = store;
    }
    @Override
    public void onClick(View v) {
        // Latitude and longitude are held as strings and parsed here, so a null or non-numeric
        // value throws at click time. The POI id is the fixed string "1".
        PoiItem poiItem = new PoiItem("1", new LatLonPoint(
                Double.parseDouble(store.getLat()),
                Double.parseDouble(store.getLon())),
                store.getName(),
                store.getAddress());
        adapter.mContext.startActivity(RouteMapEntryActivity.newIntentWithAddress(poiItem,store.getAddress()));
    }
}
