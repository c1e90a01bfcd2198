/*
 * Glide target that writes a loaded bitmap to a fixed file path through ImageFiles.saveIcon, so a
 * fetched marker icon is kept on disk.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

class LongRentStoreMarkerImageSaver extends SimpleTarget<Bitmap> {

    final LongRentStoreFromMapActivity activity;
    final String path;

    LongRentStoreMarkerImageSaver(LongRentStoreFromMapActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        try {
            // Only a successful load reaches this point. A write failure is printed and swallowed,
            // so the caller gets no signal and the file at path may not exist.
            ImageFiles.saveIcon(path, resource);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
