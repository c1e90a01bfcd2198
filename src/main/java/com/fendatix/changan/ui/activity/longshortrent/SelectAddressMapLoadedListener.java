/*
 * When AMap reports that the map has loaded, asks the address picker activity to add its centre
 * marker; nothing else happens here.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import com.amap.api.maps.AMap;

class SelectAddressMapLoadedListener implements AMap.OnMapLoadedListener {
    private final SelectAddressFromMapInLimitingActivity activity;

    SelectAddressMapLoadedListener(SelectAddressFromMapInLimitingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.addCenterMarker();
    }

}
