/*
 * ButterKnife view binder for the order screen. It finds the tab radio group, both order tab
 * buttons and the view pager, stores them on the activity, and puts a click listener built from
 * this binder and the target on the back button. unbind clears the four view fields but does not
 * remove that listener.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class MyOrderActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.longshortrent.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rgMainTab, "field 'rgMainTab'");
    target.rgMainTab = finder.castView(view, R.id.rgMainTab, "field 'rgMainTab'");
    view = finder.findRequiredView(source, R.id.rbNotCompleteOrder, "field 'rbNotCompleteOrder'");
    target.rbNotCompleteOrder = finder.castView(view, R.id.rbNotCompleteOrder, "field 'rbNotCompleteOrder'");
    view = finder.findRequiredView(source, R.id.rbCompletedOrder, "field 'rbCompletedOrder'");
    target.rbCompletedOrder = finder.castView(view, R.id.rbCompletedOrder, "field 'rbCompletedOrder'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // The back button is looked up only to receive the listener and is never stored on the target;
    // the description names goBack.
    view = finder.findRequiredView(source, R.id.btnLeftBack, "method 'goBack'");
    view.setOnClickListener(new MyOrderBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.rgMainTab = null;
    target.rbNotCompleteOrder = null;
    target.rbCompletedOrder = null;
    target.mViewPager = null;
  }
}
