/*
 * Copies each page title reported by the web view into the activity's title bar, but only when
 * showTitle is set.
 */
package com.fendatix.changan.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * ChromeClient.  显示页面Title
 */
class BaseWebChromeClient extends WebChromeClient {

    final BaseWebActivity activity;
    final boolean showTitle;

    BaseWebChromeClient(BaseWebActivity activity, boolean showTitle) {
        this.activity = activity;
        this.showTitle = showTitle;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // With showTitle false, reported titles are ignored and the title bar keeps its current
        // text.
        if (showTitle) {
            activity.mTitle.setTitle(title);
        }
    }
}
