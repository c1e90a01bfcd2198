/*
 * Handles link navigation inside the agreement WebView: a URL whose trimmed text starts with tel
 * opens the system dialer with that URL, and every other URL is loaded in the same WebView.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendatix.common.utils.android.PublicIntentUtils;

class AgreementWebViewClient extends WebViewClient {
  final AgreementWebActivity activity;

  AgreementWebViewClient(AgreementWebActivity activity) {
    this.activity = activity;
  }

  /**
   * 接收网页请求，如果是电话号码就打开拨号页面；如果不是就在当前WebView中加载
   */
  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.trim().startsWith("tel")) {
      PublicIntentUtils.startActionIntent(activity.getRxContext(), Intent.ACTION_DIAL, url);
    } else {
      view.loadUrl(url);
    }
    // Returning true tells the WebView the URL was handled here, so it does not load it again
    // itself.
    return true;
  }
}
