/*
 * Acts on the image chooser's choice for the Android 5 file-chooser path: index 0 starts the
 * camera writing to the fixed photo path, index 1 opens a document picker for images, and any
 * other index does nothing. Before either launch it stores the page's callback in the web view's
 * uploadMessageForAndroid5, where the hosting Activity's result handler looks for it.
 */
package com.torvovio.fast.hollyucjar;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import java.io.File;

class ImageSourceListener implements ChooserDialog.ItemSelectListener {
    final XMWebView webView;
    final ValueCallback callback;

    ImageSourceListener(XMWebView webView, ValueCallback callback) {
        this.webView = webView;
        this.callback = callback;
    }

    @Override
    public void onItemSelected(int which) {
        if (which == 0) {
            if(!AppUtils.hasPermission(webView.activity, Manifest.permission.CAMERA)){
                AppUtils.showToast(webView.activity, "没有相机权限");
                // Answers the callback with null at once, so the page's file input isn't left
                // waiting when the camera can't be used.
                this.callback.onReceiveValue(null);
                return;
            }
            try {
                webView.uploadMessageForAndroid5 = this.callback;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file  = new File(AppUtils.getPhotoPath());
                // The camera writes its image to this file instead of returning it, so the result
                // handler rebuilds the same Uri from getPhotoPath.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                webView.activity.startActivityForResult(intent, XMWebView.REQUEST_CAMERA_ANDROID5);
            }catch (Exception ex){
                AppUtils.showToast(webView.activity, ex.getMessage());
                this.callback.onReceiveValue(null);
            }
        }else if(which == 1){
            webView.uploadMessageForAndroid5 = this.callback;
            Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
            pickIntent.setType("image/*");
            webView.activity.startActivityForResult(
                    Intent.createChooser(pickIntent, "File Browser"),
                    XMWebView.REQUEST_FILE_CHOOSER_ANDROID5);
        }
    }
}
