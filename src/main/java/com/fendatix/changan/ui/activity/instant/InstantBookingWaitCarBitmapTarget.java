/*
 * Glide target that writes the loaded bitmap to the file path given at construction, using
 * ImageFiles.saveIcon. An IOException only has its stack trace printed.
 */
package com.fendatix.changan.ui.activity.instant;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

class InstantBookingWaitCarBitmapTarget extends SimpleTarget<Bitmap> {
    final InstantBookingWaitCarActivity activity;
    /**
     * The destination is fixed for each target instance, so every file to be written needs its own
     * target.
     */
    final String filePath;

    InstantBookingWaitCarBitmapTarget(InstantBookingWaitCarActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        try {
            ImageFiles.saveIcon(filePath, resource);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
