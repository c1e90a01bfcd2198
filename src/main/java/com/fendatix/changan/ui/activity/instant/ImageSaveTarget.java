/*
 * Glide target that writes the loaded bitmap to imagePath through ImageFiles.saveIcon once the
 * image is ready.
 */
package com.fendatix.changan.ui.activity.instant;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

class ImageSaveTarget extends SimpleTarget<Bitmap> {
    private final InstantCarUsingActivity activity;
    private final String imagePath;

    ImageSaveTarget(InstantCarUsingActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onResourceReady(Bitmap image, GlideAnimation<? super Bitmap> imageTransition) {
        // A write failure is only printed, so nothing tells the activity that the file was not
        // written.
        try {
            ImageFiles.saveIcon(imagePath, image);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
