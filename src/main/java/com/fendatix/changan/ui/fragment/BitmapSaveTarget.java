/*
 * Glide target that writes a loaded bitmap to the given file path through ImageFiles.saveIcon once
 * the image is ready. If the write fails, the IOException is only printed, so nothing outside this
 * class learns of the failure.
 */
package com.fendatix.changan.ui.fragment;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

class BitmapSaveTarget extends SimpleTarget<Bitmap> {
  final CarInfoFragment123 fragment;
  final String filePath;

  BitmapSaveTarget (CarInfoFragment123 fragment, String filePath) {
    this.fragment = fragment;
    this.filePath = filePath;
  }

  @Override public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
    try {
      ImageFiles.saveIcon(this.filePath, bitmap);
    } catch (IOException e) {
      e.printStackTrace();
    }

  }
}
