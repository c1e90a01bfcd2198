/*
 * Wires a click on the blank popup area to a CarInfoBlankClickListener holding the popup.
 * ButterKnife's findRequiredView fails when that view is missing, and unbind releases nothing.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class CarInfoPopWindow$$ViewBinder<T extends CarInfoPopWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvForPopBlank, "method 'onBlankViewClick'");
    view.setOnClickListener(new CarInfoBlankClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
