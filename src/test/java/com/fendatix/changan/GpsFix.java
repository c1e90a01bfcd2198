/*
 * Builds AMapLocation fixes with a given latitude and longitude for tests that feed location
 * listeners, so no real location provider is needed.
 */
package com.fendatix.changan;

import com.amap.api.location.AMapLocation;

/** A location fix in Chongqing as AMap's location client hands it to the app's listeners (no GPS here). */
public final class GpsFix {
    private GpsFix() {
    }

    public static AMapLocation at(double latitude, double longitude) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setCity("重庆市");
        fix.setErrorCode(0);
        return fix;
    }
}
