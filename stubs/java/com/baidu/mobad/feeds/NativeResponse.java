package com.baidu.mobad.feeds;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for one Baidu feed ad. No ad network is here, so it has no content: its view is empty.
 */
public class NativeResponse {

    private final Context context;

    NativeResponse(Context context) {
        this.context = context;
    }

    public View getAdView() {
        return new View(context);
    }
}
