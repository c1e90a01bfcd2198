/*
 * ButterKnife view binder that looks up the title bar and container views by id in the source and
 * stores them in the activity's fields, while unbind clears both fields.
 */
package com.fendatix.changan.ui.activity.third;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class SocialBindActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.third.SocialBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.container = null;
  }
}
