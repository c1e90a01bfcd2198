/*
 * Wires UnauthorizedView's primary, secondary and third TextViews and its ivStatusPhoto ImageView
 * to the same-named ids in source, failing with the quoted field name when an id is missing.
 * unbind sets all four fields back to null.
 */
package com.fendatix.changan.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class UnauthorizedView$$ViewBinder<T extends UnauthorizedView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.primary, "field 'primary'");
    target.primary = finder.castView(view, R.id.primary, "field 'primary'");
    view = finder.findRequiredView(source, R.id.secondary, "field 'secondary'");
    target.secondary = finder.castView(view, R.id.secondary, "field 'secondary'");
    view = finder.findRequiredView(source, R.id.third, "field 'third'");
    target.third = finder.castView(view, R.id.third, "field 'third'");
    // The cast follows the field's declared type, so a view of another type under this id fails
    // here.
    view = finder.findRequiredView(source, R.id.ivStatusPhoto, "field 'ivStatusPhoto'");
    target.ivStatusPhoto = finder.castView(view, R.id.ivStatusPhoto, "field 'ivStatusPhoto'");
  }

  @Override public void unbind(T target) {
    target.primary = null;
    target.secondary = null;
    target.third = null;
    target.ivStatusPhoto = null;
  }
}
