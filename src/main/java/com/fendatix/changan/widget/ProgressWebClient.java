/*
 * Relays a ProgressWebView's page events: it shows that view's progress bar while a page loads,
 * hides it when loading ends, forwards events to the view's listener when one is set, and cancels
 * any load that hits a certificate error.
 */
package com.fendatix.changan.widget;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProgressWebClient extends WebViewClient {

    final ProgressWebView webView;

    ProgressWebClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null URL counts as handled, so nothing loads; otherwise the WebView loads the URL
        // itself unless a listener returns true.
        if (url == null) return true;
        return webView.listener != null && webView.listener.shouldOverrideUrl(url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时终止加载
        handler.cancel();
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        webView.progressBar.setVisibility(View.GONE);
        if(webView.listener != null) {
            webView.listener.onPageFinished(view,url);
        }
        webView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        webView.progressBar.setVisibility(View.VISIBLE);
        if(webView.listener != null) {
            webView.listener.onPageStarted(url);
        }
        // Network images stay blocked from page start until onPageFinished lifts the block.
        webView.getSettings().setBlockNetworkImage(true);
    }
}
