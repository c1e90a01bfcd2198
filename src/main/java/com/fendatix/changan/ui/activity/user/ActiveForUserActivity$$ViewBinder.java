/*
 * Binds the views of ActiveForUserActivity to its fields and clears them again on teardown. bind
 * looks up the tab radio group, its two radio buttons and the pager by id, casts each to its
 * field's type and stores it. It then attaches a click listener to the back button; unbind nulls
 * the four view fields.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class ActiveForUserActivity$$ViewBinder<T extends ActiveForUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView fails if the view is of another type, so each bound id must exist with a matching
    // type.
    view = finder.findRequiredView(source, R.id.rgMainTab, "field 'rgMainTab'");
    target.rgMainTab = finder.castView(view, R.id.rgMainTab, "field 'rgMainTab'");
    view = finder.findRequiredView(source, R.id.rbActiveCenter, "field 'rbActiveCenter'");
    target.rbActiveCenter = finder.castView(view, R.id.rbActiveCenter, "field 'rbActiveCenter'");
    view = finder.findRequiredView(source, R.id.rbMessageCenter, "field 'rbMessageCenter'");
    target.rbMessageCenter = finder.castView(view, R.id.rbMessageCenter, "field 'rbMessageCenter'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btnLeftBack, "method 'goBack'");
    view.setOnClickListener(new ActiveForUserBackClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.rgMainTab = null;
    target.rbActiveCenter = null;
    target.rbMessageCenter = null;
    target.mViewPager = null;
  }
}
