/*
 * Passes a car-part JSON string from page JavaScript, unchanged, to a ResultCallback once this
 * bridge is added to a WebView.
 */
package com.fendatix.changan.widget;

import android.webkit.JavascriptInterface;

import com.fendatix.changan.ui.activity.carcondition.ResultCallback;

public class CarPartJsBridge
{
    private ResultCallback activity;

    public CarPartJsBridge(ResultCallback activity)
    {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onCarPartClick(String carPartJson)
    {
        activity.onResult(carPartJson);
    }
}
