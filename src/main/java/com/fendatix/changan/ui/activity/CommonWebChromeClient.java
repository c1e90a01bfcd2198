/*
 * Copies every title the WebView reports into CommonWebActivity's title bar, replacing the title
 * taken from the intent extra.
 */
package com.fendatix.changan.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CommonWebChromeClient extends WebChromeClient {
    final CommonWebActivity activity;

    CommonWebChromeClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.mTitle.setTitle(title);
    }
}
