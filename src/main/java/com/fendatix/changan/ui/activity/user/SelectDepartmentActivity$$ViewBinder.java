/*
 * Butter Knife binder for SelectDepartmentActivity: bind looks up the title view, the empty-state
 * view and the RecyclerView by id and stores them in the target's fields. unbind sets the same
 * three fields back to null. The empty view is kept as a plain View, so it skips the castView
 * step.
 */
package com.fendatix.changan.ui.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class SelectDepartmentActivity$$ViewBinder<T extends SelectDepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = (CustomTitleView) finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
  }
}
