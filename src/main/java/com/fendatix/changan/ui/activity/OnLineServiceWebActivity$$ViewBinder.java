/*
 * Fills OnLineServiceWebActivity's llContainer field from the layout by id and clears it on
 * unbind. Binding must run after setContentView so that the view exists.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class OnLineServiceWebActivity$$ViewBinder<T extends OnLineServiceWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
  }

  @Override public void unbind(T target) {
    target.llContainer = null;
  }
}
