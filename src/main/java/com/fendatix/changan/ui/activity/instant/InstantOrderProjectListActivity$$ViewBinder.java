/*
 * Wires the project-list activity to its layout. bind looks up each required view by id, casts it
 * into the matching field of the target, and attaches click listeners to the submit button, the
 * error view and the empty view. unbind clears those same fields again. ButterKnife calls bind
 * when the activity is set up and unbind when it is released, so the fields are usable only
 * between the two calls.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class InstantOrderProjectListActivity$$ViewBinder<T extends InstantOrderProjectListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // only in that error message.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The listener gets this binder and the target; the description above ties this view to the
    // target's onClick method.
    view.setOnClickListener(new InstantOrderProjectListClickListener(this, target));
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView' and method 'onClick'");
    target.errorView = finder.castView(view, R.id.errorView, "field 'errorView'");
    view.setOnClickListener(new InstantOrderProjectListViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.empty_img, "field 'emptyImg'");
    target.emptyImg = finder.castView(view, R.id.empty_img, "field 'emptyImg'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView' and method 'onClick'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    view.setOnClickListener(new InstantOrderProjectListClickListener2(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to the views.
    target.mTitle = null;
    target.btnSubmit = null;
    target.loadingView = null;
    target.errorView = null;
    target.recyclerView = null;
    target.contentView = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyView = null;
  }
}
