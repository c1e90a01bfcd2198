/*
 * Binds AboutUsActivity's title view and version text by resource id, failing if either is missing
 * from the layout, and clears both on unbind.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvAppVersion, "field 'tvAppVersion'");
    target.tvAppVersion = finder.castView(view, R.id.tvAppVersion, "field 'tvAppVersion'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields removes the activity's references to these views after unbind.
    target.mTitle = null;
    target.tvAppVersion = null;
  }
}
