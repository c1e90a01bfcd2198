/*
 * Drives ProgressWebView's progress bar from page-load progress and forwards page titles to the
 * view's WebEventListener.
 */
package com.fendatix.changan.widget;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient
{

    final ProgressWebView webView;

    ProgressChromeClient(ProgressWebView webView)
    {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {

        // At 100 the bar is hidden. Any other value shows the bar, if needed, and sets its
        // progress.
        if (newProgress == 100)
        {
            webView.progressBar.setVisibility(View.GONE);
        } else {

            // The bar is added back only when it was hidden. Calling removeAllViews first keeps it
            // from being added twice, and it also removes any other child views of the WebView.
            if (webView.progressBar.getVisibility() == View.GONE)
            {
                webView.progressBar.setVisibility(View.VISIBLE);
                try
                {
                    webView.removeAllViews();  //先移除之前的,否则会多次重复添加
                    webView.addView(webView.progressBar);
                } catch (Exception e)
                {
                }
            }

            webView.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
        // Runs only for a non-empty title. It forwards view.getTitle(), the WebView's current
        // title, rather than the title parameter.
        if (!TextUtils.isEmpty(title) && webView.listener != null)
        {
            webView.listener.onReceivedTitle(view.getTitle());
        }
    }

}
