/*
 * Hides the loading indicator, appends each param to the returned URL as a query pair, and loads
 * the result in the web view.
 */
package com.torvovio.fast.hollyucjar;

import java.util.Map;

class UrlParamsTask implements Runnable {

    final UrlLoadCallback owner;
    final String url;

    UrlParamsTask(UrlLoadCallback owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        owner.webView.hideLoading();

        String url = this.url;
        // Null params load the URL unchanged; pairs follow the map's iteration order and are
        // appended as given.
        if (owner.params != null) {
            for (Map.Entry<String, String> entry : owner.params.entrySet()) {
                // The first pair uses ? unless the URL already has one, and later pairs use &;
                // page with {a=1, b=2} becomes page?a=1&b=2.
                if (url.contains("?")) {
                    url += "&" + entry.getKey() + "=" + entry.getValue();
                } else {
                    url += "?" + entry.getKey() + "=" + entry.getValue();
                }
            }
        }

        owner.webView.loadUrl(url);
    }
}
