/*
 * Connects YueDetailActivity's annotated view fields to its inflated layout through ButterKnife.
 * bind looks up each view by id with findRequiredView and then casts it to the field's type. A
 * missing id or a wrong view type therefore fails at bind time, with a message that names the
 * field. unbind nulls the same thirteen fields so the activity stops holding its views.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

/**
 * The bound on T lets the binder write fields of YueDetailActivity or a subclass directly, which
 * works only while those fields are not private.
 */
public class YueDetailActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.yue.YueDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds the view by id, then casts it
    // and stores it in the matching field.
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.layout_common, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout_common, "field 'layout'");
    view = finder.findRequiredView(source, R.id.order_id, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.order_id, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
    target.order_state = finder.castView(view, R.id.order_state, "field 'order_state'");
    view = finder.findRequiredView(source, R.id.order_mobile, "field 'orderMobile'");
    target.orderMobile = finder.castView(view, R.id.order_mobile, "field 'orderMobile'");
    view = finder.findRequiredView(source, R.id.order_startTime, "field 'orderStartTime'");
    target.orderStartTime = finder.castView(view, R.id.order_startTime, "field 'orderStartTime'");
    view = finder.findRequiredView(source, R.id.order_startAdd, "field 'orderStartAdd'");
    target.orderStartAdd = finder.castView(view, R.id.order_startAdd, "field 'orderStartAdd'");
    view = finder.findRequiredView(source, R.id.order_toAdd, "field 'orderToAdd'");
    target.orderToAdd = finder.castView(view, R.id.order_toAdd, "field 'orderToAdd'");
    view = finder.findRequiredView(source, R.id.order_miles, "field 'orderMiles'");
    target.orderMiles = finder.castView(view, R.id.order_miles, "field 'orderMiles'");
    view = finder.findRequiredView(source, R.id.order_toal, "field 'orderToal'");
    target.orderToal = finder.castView(view, R.id.order_toal, "field 'orderToal'");
    view = finder.findRequiredView(source, R.id.order_share, "field 'orderShare'");
    target.orderShare = finder.castView(view, R.id.order_share, "field 'orderShare'");
    view = finder.findRequiredView(source, R.id.order_habit, "field 'orderHabit'");
    target.orderHabit = finder.castView(view, R.id.order_habit, "field 'orderHabit'");
    // The bound button is the view that YueDetailActivity.init later gives its cancel click
    // handler.
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here match the ones set in bind; a view added to one method has to be
    // added to the other as well.
    target.mTitle = null;
    target.layout = null;
    target.orderId = null;
    target.order_state = null;
    target.orderMobile = null;
    target.orderStartTime = null;
    target.orderStartAdd = null;
    target.orderToAdd = null;
    target.orderMiles = null;
    target.orderToal = null;
    target.orderShare = null;
    target.orderHabit = null;
    target.button = null;
  }
}
