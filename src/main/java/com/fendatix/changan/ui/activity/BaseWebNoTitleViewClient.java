/*
 * Routes links tapped in the no-title web screen: tel links open the dialer, URLs ending in
 * sharebtnclick ask the presenter for share data, and anything else loads in the same view.
 */
package com.fendatix.changan.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendatix.common.utils.android.PublicIntentUtils;

class BaseWebNoTitleViewClient extends WebViewClient {

    final BaseWebNoTitleActivity activity;

    BaseWebNoTitleViewClient(BaseWebNoTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Matching is a plain prefix and suffix test after trimming, so " tel:123" still reaches
        // the dialer and "page#sharebtnclick" opens sharing.
        if (url.trim().startsWith("tel")) {
            PublicIntentUtils.startActionIntent(activity.getRxContext(), Intent.ACTION_DIAL, url);
        } else if (url.trim().endsWith("sharebtnclick")) {
            //调起分享面板
            activity.presenter.loadShareMessage();
        } else {
            view.loadUrl(url);
        }
        // Always true, so the WebView never navigates on its own.
        return true;
    }
}
