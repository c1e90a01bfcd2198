/*
 * Hides the loading indicator and reports a failed URL request to the load listener, after being
 * posted to the UI thread.
 */
package com.torvovio.fast.hollyucjar;

class ErrorCallbackTask implements Runnable {

    final UrlLoadCallback owner;

    ErrorCallbackTask(UrlLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.webView.hideLoading();
        owner.callback.onLoadFailed();
    }
}
