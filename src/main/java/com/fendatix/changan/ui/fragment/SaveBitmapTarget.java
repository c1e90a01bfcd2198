/*
 * Glide target that writes a loaded bitmap to a fixed file path through ImageFiles.saveIcon. An
 * I/O failure is printed, not passed on.
 */
package com.fendatix.changan.ui.fragment;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

class SaveBitmapTarget extends SimpleTarget<Bitmap> {
    final String filePath;
    final CarInfoFragmentNew fragment;

    SaveBitmapTarget(CarInfoFragmentNew carInfoFragmentNew, String path) {
        this.fragment = carInfoFragmentNew;
        this.filePath = path;
    }

    // Saves the loaded bitmap to filePath.
    @Override
    public void onResourceReady(Bitmap ico, GlideAnimation<? super Bitmap> glideAnimation) {
        // The write runs in Glide's resource callback. On IOException the stack trace is printed
        // and the caller is not told, so the file may be missing or incomplete.
        try {
            ImageFiles.saveIcon(this.filePath, ico);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
