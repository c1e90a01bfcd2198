package com.fendatix.changan.ui.activity.instant;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import f.a.a.h.a.c_2;
import f.a.a.h.b.j_2;

import java.io.IOException;

class InstantBookingWaitCarBitmapTarget extends j_2<Bitmap> {
    final InstantBookingWaitCarActivity activity;
    final String filePath;

    InstantBookingWaitCarBitmapTarget(InstantBookingWaitCarActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    /**
     * Writes the loaded bitmap to filePath. An IOException is only printed, so a failed save is
     * not reported further.
     */
    @Override
    public void a(Bitmap resource, c_2<? super Bitmap> transition) {
        try {
            ImageFiles.saveIcon(filePath, resource);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
