/*
 * Connects the five views AllOrderActivity uses to its fields by resource id: the title, the tab
 * group, the two tab buttons and the pager. unbind sets all five back to null.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class AllOrderActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.order.AllOrderActivity>
     implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Every lookup is required, so if the layout lacks an id, binding fails with the quoted field
    // name instead of leaving that field null.
    view = finder.findRequiredView(source, R.id.view_title, "field 'title'");
    target.title = finder.castView(view, R.id.view_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rgMainTab, "field 'rgMainTab'");
    target.rgMainTab = finder.castView(view, R.id.rgMainTab, "field 'rgMainTab'");
    view = finder.findRequiredView(source, R.id.rbNotCompleteOrder, "field 'rbNotCompleteOrder'");
    target.rbNotCompleteOrder =
         finder.castView(view, R.id.rbNotCompleteOrder, "field 'rbNotCompleteOrder'");
    view = finder.findRequiredView(source, R.id.rbCompletedOrder, "field 'rbCompletedOrder'");
    target.rbCompletedOrder =
         finder.castView(view, R.id.rbCompletedOrder, "field 'rbCompletedOrder'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity no longer holds references into the view hierarchy. Any later use
    // of these fields meets null.
    target.title = null;
    target.rgMainTab = null;
    target.rbNotCompleteOrder = null;
    target.rbCompletedOrder = null;
    target.mViewPager = null;
  }
}
