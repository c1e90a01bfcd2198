/*
 * Fills the coupon screen's fields: the tab RadioGroup, its two buttons, the ViewPager, the title
 * bar and the coupon detail text. bind finds each id with findRequiredView, which fails with the
 * quoted description if the layout lacks it. castView then converts the view to the field's type.
 * unbind sets the six fields back to null.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class RedPacketsActivity1$$ViewBinder<T extends RedPacketsActivity1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rgMainTab, "field 'rgMainTab'");
    target.rgMainTab = finder.castView(view, R.id.rgMainTab, "field 'rgMainTab'");
    view = finder.findRequiredView(source, R.id.rbNotCompleteOrder, "field 'rbNotCompleteOrder'");
    target.rbNotCompleteOrder = finder.castView(view, R.id.rbNotCompleteOrder, "field 'rbNotCompleteOrder'");
    view = finder.findRequiredView(source, R.id.rbCompletedOrder, "field 'rbCompletedOrder'");
    target.rbCompletedOrder = finder.castView(view, R.id.rbCompletedOrder, "field 'rbCompletedOrder'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The description also names onViewClicked because this view gets a click listener below, so a
    // missing id is reported against both.
    view = finder.findRequiredView(source, R.id.tvCouponDetail, "field 'tvCouponDetail' and method 'onViewClicked'");
    target.tvCouponDetail = finder.castView(view, R.id.tvCouponDetail, "field 'tvCouponDetail'");
    // The listener is built from this binder and the target activity and is attached to the found
    // view.
    view.setOnClickListener(new RedPacketsViewClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.rgMainTab = null;
    target.rbNotCompleteOrder = null;
    target.rbCompletedOrder = null;
    target.mViewPager = null;
    target.title = null;
    target.tvCouponDetail = null;
  }
}
