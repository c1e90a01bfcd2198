/*
 * Shows a short toast reading "error" on the online service screen when the web view reports a
 * failed page load; the page is not reloaded.
 */
package com.fendatix.changan.ui.activity;

import android.widget.Toast;

import com.torvovio.fast.hollyucjar.XMWebView;

/**
 * Error Listener 处理web异常时提示
 */
class OnLineServiceWebErrorListener implements XMWebView.LoadListener {

    final OnLineServiceWebActivity activity;

    OnLineServiceWebErrorListener(OnLineServiceWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed() {
        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
    }
}
