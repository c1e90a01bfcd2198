package com.fendatix.changan.ui.activity.instant;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import f.a.a.h.a.c_2;
import f.a.a.h.b.j_2;

import java.io.IOException;

/**
 * Writes the delivered bitmap to imagePath. If the write fails, the error is only printed and the
 * activity is never told.
 */
class ImageSaveTarget extends j_2<Bitmap> {
    private final InstantCarUsingActivity activity;
    private final String imagePath;

    ImageSaveTarget(InstantCarUsingActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void a(Bitmap image, c_2<? super Bitmap> imageTransition) {
        try {
            ImageFiles.saveIcon(imagePath, image);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
