/*
 * Acts on the option picked in the chooser dialog for a web file request: index 0 takes a photo
 * with the camera, and index 1 opens a picker for images. Both paths store the callback on the web
 * view before starting an activity for a result. Missing camera permission or a failure while
 * starting the camera answers the callback with null instead.
 */
package com.torvovio.fast.hollyucjar;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import java.io.File;

class ChooserOptionListener implements ChooserDialog.ItemSelectListener {

    final XMWebView.ChromeClient owner;
    final ValueCallback callback;

    ChooserOptionListener(XMWebView.ChromeClient owner, ValueCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onItemSelected(int which) {
        // Any index other than 0 or 1 starts nothing and leaves the callback as it is.
        if (which == 0) {
            // Without camera permission the callback is answered empty and no activity starts.
            if (!AppUtils.hasPermission(owner.webView.activity, Manifest.permission.CAMERA)) {
                AppUtils.showToast(owner.webView.activity, "没有相机权限");
                callback.onReceiveValue(null);
                return;
            }
            try {
                // Stored before the activity starts, so the callback can be reached from the web
                // view when the activity returns.
                owner.webView.uploadMessage = this.callback;

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppUtils.getPhotoPath())));
                owner.webView.activity.startActivityForResult(intent, 0xFFFD);

            } catch (Exception e) {
                AppUtils.showToast(owner.webView.activity, e.getMessage());
                callback.onReceiveValue(null);
            }

        } else if (which == 1) {
            owner.webView.uploadMessage = this.callback;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            // The picker uses a different request code from the camera, so the two results can be
            // told apart when they come back.
            owner.webView.activity.startActivityForResult(Intent.createChooser(i, "File Browser"), 0xFFFF);
        }
    }
}
