/*
 * A Glide target that writes the loaded bitmap to the given file path through ImageFiles.saveIcon.
 */
package com.fendatix.changan.ui.activity.instant;

import android.graphics.Bitmap;

import com.fendatix.changan.support.ImageFiles;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

class ReturnCarMarkerBitmapTarget extends SimpleTarget<Bitmap> {
  final InstantReturnCarPointActivity activity;
  final String path;

  ReturnCarMarkerBitmapTarget(InstantReturnCarPointActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  @Override
  public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
    try {
      // A failed write is only printed as a stack trace, so the activity is not told and the file
      // at path may be missing.
      ImageFiles.saveIcon(this.path, resource);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
