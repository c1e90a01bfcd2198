/*
 * Glide target that writes a loaded bitmap to the file path given at construction, using
 * ImageFiles.saveIcon. An IOException is only printed, so a failed save is neither retried nor
 * reported to the activity.
 */
package com.fendatix.changan.ui.activity.instant;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

class SelectReturnCarBitmapTarget extends SimpleTarget<Bitmap> {
    final SelectReturnCarLetFromMapActivity activity;
    final String path;

    SelectReturnCarBitmapTarget(SelectReturnCarLetFromMapActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
        try {
            ImageFiles.saveIcon(path, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
