/*
 * Connects LoginActivity's title bar field to the inflated layout: bind looks up R.id.titleBar,
 * fails if it is absent, and casts it to the field's type, while unbind clears the reference.
 */
package com.fendatix.changan.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleBar, "field 'mTitleView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleView = null;
  }
}
