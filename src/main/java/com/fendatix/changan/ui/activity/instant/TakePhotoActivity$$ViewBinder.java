/*
 * Generated ButterKnife binder for TakePhotoActivity: it looks up four views by id, casts them
 * into the activity's fields, and wires the flash, back and shutter views to target.onClick
 * through debouncing listeners. findRequiredView fails when a view is missing, and the quoted
 * strings only name the field or method for that error. unbind clears the four fields but leaves
 * click listeners attached.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class TakePhotoActivity$$ViewBinder<T extends TakePhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.camera, "field 'mCameraView'");
    target.mCameraView = finder.castView(view, R.id.camera, "field 'mCameraView'");
    view = finder.findRequiredView(source, R.id.iv_flash, "field 'mFlashView' and method 'onClick'");
    target.mFlashView = finder.castView(view, R.id.iv_flash, "field 'mFlashView'");
    // Flash view is both a bound field and a click target, so one lookup serves both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mask, "field 'mMaskView'");
    target.mMaskView = finder.castView(view, R.id.mask, "field 'mMaskView'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mHintView'");
    target.mHintView = finder.castView(view, R.id.tv_hint, "field 'mHintView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_take_photo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are cleared; views and their listeners still hold target until the views
   * themselves are released.
   */
  @Override public void unbind(T target) {
    target.mCameraView = null;
    target.mFlashView = null;
    target.mMaskView = null;
    target.mHintView = null;
  }
}
