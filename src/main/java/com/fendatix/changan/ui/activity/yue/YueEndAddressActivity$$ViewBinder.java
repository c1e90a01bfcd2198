/*
 * Binds the title bar and the expandable end-address picker of YueEndAddressActivity by id,
 * failing with a message naming the field if either view is missing; unbind clears both
 * references.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class YueEndAddressActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.yue.YueEndAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.expandtab_view, "field 'mExpandView'");
    target.mExpandView = finder.castView(view, R.id.expandtab_view, "field 'mExpandView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mExpandView = null;
  }
}
