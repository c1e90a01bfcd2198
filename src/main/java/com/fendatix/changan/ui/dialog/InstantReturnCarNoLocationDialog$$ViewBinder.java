/*
 * Binder for InstantReturnCarNoLocationDialog that attaches listeners to the cancel and return
 * views only; it sets no fields, so unbind has nothing to clear, and findRequiredView still throws
 * if either id is missing from the layout.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class InstantReturnCarNoLocationDialog$$ViewBinder<T extends InstantReturnCarNoLocationDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    view.setOnClickListener(new NoLocationDialogClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tvReturnCar, "method 'onViewClicked'");
    view.setOnClickListener(new InstantReturnNoLocationClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
  }
}
