/*
 * Fills the @Bind fields of PhotoPreviewAdapter.VH: bind looks up iv_preview and iv_close in the
 * source through the Finder and casts them into previewImage and closeImage, and unbind sets both
 * back to null. findRequiredView fails when either id is absent, so the layout handed to VH must
 * contain both.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class PhotoPreviewAdapter$VH$$ViewBinder<T extends PhotoPreviewAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_preview, "field 'previewImage'");
    target.previewImage = finder.castView(view, R.id.iv_preview, "field 'previewImage'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'closeImage'");
    target.closeImage = finder.castView(view, R.id.iv_close, "field 'closeImage'");
  }

  @Override
  public void unbind(T target) {
    target.previewImage = null;
    target.closeImage = null;
  }
}
