package com.fendatix.changan.ui.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class SpecialTagWebViewClient extends WebViewClient {
  final SpecialTagDialog dialog;

  SpecialTagWebViewClient(SpecialTagDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    Toast.makeText(dialog.getContext(), "网络错误", Toast.LENGTH_SHORT).show();
    dialog.dismiss();
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // If the listener is null, these URLs fall through to the default handling.
    if (url.startsWith("changan://takephoto") && dialog.listener != null) {
      dialog.listener.onPageLoaded(dialog, url);
      return true;
    }
    return super.shouldOverrideUrlLoading(view, url);
  }
}
