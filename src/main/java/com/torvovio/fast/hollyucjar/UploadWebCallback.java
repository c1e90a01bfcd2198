/*
 * Relays upload outcomes to the page. Success and failure are posted to the UI thread because
 * OkHttp calls the listener from its worker thread, and progress is ignored.
 */
package com.torvovio.fast.hollyucjar;

class UploadWebCallback implements HttpManager.UploadListener {

    final XMWebView webView;

    UploadWebCallback(XMWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onSuccess(final String data) {

        webView.post(new UploadSuccessTask(this, data));
    }

    @Override
    public void onFailure() {
        webView.post(new UploadFailedTask(this));
    }
}
