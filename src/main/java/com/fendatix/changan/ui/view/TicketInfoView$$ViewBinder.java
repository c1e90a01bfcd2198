/*
 * Binds TicketInfoView's gvPhotos field to the photo_preview view found in source, cast to the
 * field's type, and clears the field on unbind.
 */
package com.fendatix.changan.ui.view;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class TicketInfoView$$ViewBinder<T extends TicketInfoView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent.
    view = finder.findRequiredView(source, R.id.photo_preview, "field 'gvPhotos'");
    target.gvPhotos = finder.castView(view, R.id.photo_preview, "field 'gvPhotos'");
  }

  @Override public void unbind(T target) {
    target.gvPhotos = null;
  }
}
