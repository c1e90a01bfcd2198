/*
 * Hosts an XMWebView and routes activity results back to it. onActivityResult matches the request
 * code against XMWebView's REQUEST_ constants, hands the result to the stored single-Uri or
 * Uri-array callback, then clears that callback so each request is answered once. setWebView must
 * be called before a chooser or camera is launched, or results are dropped, and onDestroy releases
 * the view's location and recording resources.
 */
package com.torvovio.fast.hollyucjar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

public class XMWebViewActivity extends Activity {

    /**
     * Null until set; while it is null, most result branches return without delivering anything.
     */
    public XMWebView webView;

    public void setWebView(XMWebView webView) {
        this.webView = webView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves the stored
        // callback in place.
        if (requestCode == XMWebView.REQUEST_FILE_CHOOSER && resultCode == RESULT_OK) {
            if (this.webView == null || this.webView.getmUploadMessage() == null) {
                return;
            }
            // A picker may return no Intent, in which case the single-Uri callback gets null.
            Uri uri = data == null ? null : data.getData();
            this.webView.getmUploadMessage().onReceiveValue(uri);
            this.webView.setmUploadMessage(null);
        } else if (requestCode == XMWebView.REQUEST_FILE_CHOOSER && resultCode == RESULT_CANCELED) {
            if (this.webView == null || this.webView.getmUploadMessage() == null) {
                return;
            }
            this.webView.getmUploadMessage().onReceiveValue(null);
            this.webView.setmUploadMessage(null);
        } else if (requestCode == XMWebView.REQUEST_FILE_CHOOSER_ANDROID5 && resultCode == RESULT_OK) {
            if (this.webView == null || this.webView.getmUploadMessageForAndroid5() == null) {
                return;
            }
            Uri uri = data == null ? null : data.getData();
            // The array callback gets a one-element array for a picked Uri and an empty array when
            // none came back; on cancel it gets null instead.
            if (uri != null) {
                this.webView.getmUploadMessageForAndroid5().onReceiveValue(new Uri[]{uri});
            } else {
                this.webView.getmUploadMessageForAndroid5().onReceiveValue(new Uri[]{});
            }
            this.webView.setmUploadMessageForAndroid5(null);
        } else if (requestCode == XMWebView.REQUEST_FILE_CHOOSER_ANDROID5 && resultCode == RESULT_CANCELED) {
            if (this.webView == null || this.webView.getmUploadMessageForAndroid5() == null) {
                return;
            }
            this.webView.getmUploadMessageForAndroid5().onReceiveValue(null);
            this.webView.setmUploadMessageForAndroid5(null);
        } else if (requestCode == XMWebView.REQUEST_CAMERA && resultCode == RESULT_OK) {
            try {
                if (this.webView.getmUploadMessage() == null) {
                    return;
                }
                // The camera was told to write to the fixed photo path, so the result Intent is
                // not read and the Uri is rebuilt from getPhotoPath.
                Uri uri = Uri.fromFile(new File(AppUtils.getPhotoPath()));
                this.webView.getmUploadMessage().onReceiveValue(uri);
                this.webView.setmUploadMessage(null);
            }catch (Exception ex){
                ex.printStackTrace();
            }

        } else if (requestCode == XMWebView.REQUEST_CAMERA && resultCode == RESULT_CANCELED) {
            if (this.webView == null || this.webView.getmUploadMessage() == null) {
                return;
            }
            this.webView.getmUploadMessage().onReceiveValue(null);
            this.webView.setmUploadMessage(null);
        } else if (requestCode == XMWebView.REQUEST_CAMERA_ANDROID5 && resultCode == RESULT_OK) {
            try {
                if (this.webView.getmUploadMessageForAndroid5() == null){
                    return;
                }
                Uri uri = Uri.fromFile(new File(AppUtils.getPhotoPath()));
                this.webView.getmUploadMessageForAndroid5().onReceiveValue(new Uri[]{uri});
                this.webView.setmUploadMessageForAndroid5(null);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        } else if (requestCode == XMWebView.REQUEST_CAMERA_ANDROID5 && resultCode == RESULT_CANCELED) {
            if (this.webView == null || this.webView.getmUploadMessageForAndroid5() == null) {
                return;
            }
            this.webView.getmUploadMessageForAndroid5().onReceiveValue(null);
            this.webView.setmUploadMessageForAndroid5(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Releases the view after the Activity's own teardown and drops the reference, so the view
        // is released only once.
        super.onDestroy();
        if (webView != null) {
            webView.release();
            webView = null;
        }
    }
}
