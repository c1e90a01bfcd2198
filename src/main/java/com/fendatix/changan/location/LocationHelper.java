/*
 * A singleton that builds a new LatLng on each call from the latitude and longitude held in
 * GlobalContext. Two calls can therefore return different points if those values change in
 * between.
 */
package com.fendatix.changan.location;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.app.GlobalContext;

/**
 * The device's last known position, as the app last stored it in GlobalContext.
 */
public class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public LatLng getCurrentLatLng() {
        return new LatLng(GlobalContext.getInstance().getLatitude(), GlobalContext.getInstance().getLongitude());
    }
}
