/*
 * Glide target that saves a loaded bitmap for InstantWaitCarActivity to the path given at
 * construction, using ImageFiles.saveIcon. A failed write is only printed to the stack trace and
 * is not reported back.
 */
package com.fendatix.changan.ui.activity.instant;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

class WaitCarBitmapTarget extends SimpleTarget<Bitmap> {
    final InstantWaitCarActivity activity;
    final String path;

    WaitCarBitmapTarget(InstantWaitCarActivity activity, String path) {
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
