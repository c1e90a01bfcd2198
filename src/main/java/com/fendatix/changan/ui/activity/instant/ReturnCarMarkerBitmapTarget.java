package com.fendatix.changan.ui.activity.instant;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import f.a.a.h.a.c_2;
import f.a.a.h.b.j_2;

import java.io.IOException;

class ReturnCarMarkerBitmapTarget extends j_2<Bitmap> {
  final InstantReturnCarPointActivity activity;
  final String path;

  ReturnCarMarkerBitmapTarget(InstantReturnCarPointActivity instantReturnCarPointActivity, String str) {
    this.activity = instantReturnCarPointActivity;
    this.path = str;
  }

  @Override
  public void a(Bitmap resource, c_2<? super Bitmap> animation) {
    // Saves the loaded bitmap to path; an IOException is only printed, so nothing signals to the
    // rest of the screen that the save failed.
    try {
      ImageFiles.saveIcon(this.path, resource);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
