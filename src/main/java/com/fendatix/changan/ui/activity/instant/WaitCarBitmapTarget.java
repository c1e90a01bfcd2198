package com.fendatix.changan.ui.activity.instant;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import f.a.a.h.a.c_2;
import f.a.a.h.b.j_2;

import java.io.IOException;

class WaitCarBitmapTarget extends j_2<Bitmap> {
    final InstantWaitCarActivity activity;
    final String path;

    WaitCarBitmapTarget(InstantWaitCarActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    /**
     * Writes the loaded bitmap to path. A write failure is only logged, and nothing else is
     * notified.
     */
    @Override
    public void a(Bitmap bitmap, c_2<? super Bitmap> transition) {
        try {
            ImageFiles.saveIcon(path, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
