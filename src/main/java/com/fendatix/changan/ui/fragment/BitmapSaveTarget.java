package com.fendatix.changan.ui.fragment;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import f.a.a.h.a.c_2;
import f.a.a.h.b.j_2;

import java.io.IOException;

class BitmapSaveTarget extends j_2<Bitmap> {
  final CarInfoFragment123 fragment;
  final String filePath;

  BitmapSaveTarget (CarInfoFragment123 fragment, String filePath) {
    this.fragment = fragment;
    this.filePath = filePath;
  }

  /**
   * Writes the loaded bitmap as a JPEG to filePath. An IOException is only printed, so the caller
   * gets no failure signal.
   */
  @Override public void a(Bitmap bitmap, c_2<? super Bitmap> animation) {
    try {
      ImageFiles.saveJpeg(this.filePath, bitmap);
    } catch (IOException e) {
      e.printStackTrace();
    }

  }
}
