/*
 * Copies the values it needs out of an AMap PoiItem in from, so history entries keep no reference
 * to the search SDK's objects.
 */
package com.fendatix.changan.bean;

import com.amap.api.services.core.PoiItem;

/**
 * A place found by the map search, kept in the search history.
 */
public class PoiSearchItem {

    private String poiId;
    private String title;
    private String formatAddress;
    private LatLonBean latLonPoint;

    public static PoiSearchItem from(PoiItem item) {
        PoiSearchItem searchItem = new PoiSearchItem();
        searchItem.poiId = item.getPoiId();
        searchItem.title = item.getTitle();
        // formatAddress is taken from the item's snippet.
        searchItem.formatAddress = item.getSnippet();
        // Without a point, latLonPoint stays null, so a stored entry may have no coordinates.
        if (item.getLatLonPoint() != null) {
            searchItem.latLonPoint = new LatLonBean(item.getLatLonPoint().getLatitude(),
                    item.getLatLonPoint().getLongitude());
        }
        return searchItem;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public LatLonBean getLatLonPoint() {
        return latLonPoint;
    }
}
