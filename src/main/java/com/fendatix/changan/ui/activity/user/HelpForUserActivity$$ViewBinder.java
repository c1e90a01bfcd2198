/*
 * Binds the help activity's title bar, empty-state view and recycler view to its fields, and
 * clears them on unbind. findRequiredView fails with the quoted field description when an id is
 * absent from the layout.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class HelpForUserActivity$$ViewBinder<T extends HelpForUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    // The field is a plain View, so no castView is needed.
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
  }
}
