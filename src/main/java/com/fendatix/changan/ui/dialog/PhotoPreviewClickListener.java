/*
 * Routes debounced clicks from views bound by the photo preview window binder to the window's
 * onClick with the clicked view.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoPreviewClickListener extends DebouncingOnClickListener {
  final PhotoPreviewWindow$$ViewBinder binder;
  final PhotoPreviewWindow window;

  PhotoPreviewClickListener(PhotoPreviewWindow$$ViewBinder binder, PhotoPreviewWindow window) {
    this.binder = binder;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.onClick(view);
  }
}
