/*
 * Links a web page's file input to the activity. The callback is stored on the activity before the
 * chooser starts, so the activity's result handling can answer it.
 */
package com.fendatix.changan.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of BaseWebNoTitleActivity: a page's file input opens the system chooser
 * (FILE_CHOOSER_REQUEST_CODE); the chosen files go back to the page in onActivityResult.
 */
class BaseWebNoTitleChromeClient extends WebChromeClient {

    final BaseWebNoTitleActivity activity;

    BaseWebNoTitleChromeClient(BaseWebNoTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Stored first so the result that arrives later can reach the page's callback.
        activity.mUploadMessageArray = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), BaseWebNoTitleActivity.FILE_CHOOSER_REQUEST_CODE);
        // Returning true tells the WebView that this client will call the callback.
        return true;
    }
}
