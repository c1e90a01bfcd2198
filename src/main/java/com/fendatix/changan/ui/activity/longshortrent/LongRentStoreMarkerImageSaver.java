package com.fendatix.changan.ui.activity.longshortrent;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import f.a.a.h.a.c_2;
import f.a.a.h.b.j_2;

import java.io.IOException;

/**
 * Writes a loaded marker bitmap to path.
 */
class LongRentStoreMarkerImageSaver extends j_2<Bitmap> {

    final LongRentStoreFromMapActivity activity;
    final String path;

    LongRentStoreMarkerImageSaver(LongRentStoreFromMapActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void a(Bitmap resource, c_2<? super Bitmap> glideAnimation) {
        try {
            ImageFiles.saveIcon(path, resource);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
