/*
 * Sends a location fix to the page by calling hollyGetLocation with the longitude and then the
 * latitude as quoted strings, then stops location updates.
 */
package com.torvovio.fast.hollyucjar;

import android.location.Location;

class LocationTask implements Runnable {

    final XMWebView.LocationReceiver owner;
    final Location location;

    LocationTask(XMWebView.LocationReceiver owner, Location location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public void run() {
        // For longitude 10.5 and latitude 20.25, the page runs hollyGetLocation('10.5','20.25').
        owner.webView.loadUrl("javascript:hollyGetLocation('" + location.getLongitude() + "','" + location.getLatitude() + "')");

        owner.webView.stopLocationUpdates();
    }
}
