/*
 * Receives the result of a URL request and posts the follow-up work to the UI thread:
 * UrlParamsTask loads the returned URL with params appended, and ErrorCallbackTask reports a
 * failure.
 */
package com.torvovio.fast.hollyucjar;

import java.util.Map;

class UrlLoadCallback implements HttpManager.ResultCallback<String> {

    final XMWebView webView;
    final Map<String, String> params;
    final XMWebView.LoadListener callback;

    UrlLoadCallback(XMWebView webView, Map<String, String> params, XMWebView.LoadListener callback) {
        this.webView = webView;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onSuccess2(final String url) {
        webView.post(new UrlParamsTask(this, url));
    }

    @Override
    public void onFailure() {
        webView.post(new ErrorCallbackTask(this));
    }
}
