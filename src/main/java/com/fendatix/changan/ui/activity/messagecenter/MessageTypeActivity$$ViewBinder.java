/*
 * Binds the title view of MessageTypeActivity after the parent list binder has bound its own
 * views, and clears it on unbind.
 */
package com.fendatix.changan.ui.activity.messagecenter;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class MessageTypeActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.messagecenter.MessageTypeActivity> extends com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The lookup is required, so binding fails with the quoted field description if the layout has
    // no view_title.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTitle = null;
  }
}
