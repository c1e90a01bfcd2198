/*
 * ButterKnife binder for TestDriveFragment. bind looks up the title bar, recycler view and header
 * view in source and fails if any is missing; unbind clears the same three fields so the fragment
 * keeps no references to those views.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class TestDriveFragment$$ViewBinder<T extends TestDriveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    // headView is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = view;
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mRecyclerView = null;
    target.headView = null;
  }
}
