/*
 * Binds the views of the order detail screen to fields of the given activity, wires click
 * listeners onto two of them, and clears those fields again on unbind. bind looks up each view by
 * resource id in the source, casts it to the type of its field and stores it on the target. The
 * string passed along names the field or method and is used in error messages. unbind nulls the
 * same fifteen fields that bind assigned.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class OrderCabDetailActivity$$ViewBinder<T extends OrderCabDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description when the layout has no view
    // with this id, so every id here must exist in the bound layout. castView then casts the view
    // to the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.cab_view_avatar, "field 'cab_view_avatar'");
    target.cab_view_avatar = finder.castView(view, R.id.cab_view_avatar, "field 'cab_view_avatar'");
    view = finder.findRequiredView(source, R.id.cab_carTypeInfo, "field 'carTypeInfo'");
    target.carTypeInfo = finder.castView(view, R.id.cab_carTypeInfo, "field 'carTypeInfo'");
    view = finder.findRequiredView(source, R.id.cab_driverName, "field 'driverName'");
    target.driverName = finder.castView(view, R.id.cab_driverName, "field 'driverName'");
    view = finder.findRequiredView(source, R.id.cab_driverNumber, "field 'driverNumber'");
    target.driverNumber = finder.castView(view, R.id.cab_driverNumber, "field 'driverNumber'");
    view = finder.findRequiredView(source, R.id.cab_carColor, "field 'carColor'");
    target.carColor = finder.castView(view, R.id.cab_carColor, "field 'carColor'");
    // The driver phone button is both stored in a field and given a click listener, so its
    // description names the field and the method together.
    view = finder.findRequiredView(source, R.id.cab_driverPhone, "field 'driverPhone' and method 'onClick'");
    target.driverPhone = finder.castView(view, R.id.cab_driverPhone, "field 'driverPhone'");
    // The listener is built with this binder and the target activity.
    view.setOnClickListener(new CabDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_from, "field 'orderFrom'");
    target.orderFrom = finder.castView(view, R.id.order_from, "field 'orderFrom'");
    view = finder.findRequiredView(source, R.id.order_to, "field 'orderTo'");
    target.orderTo = finder.castView(view, R.id.order_to, "field 'orderTo'");
    view = finder.findRequiredView(source, R.id.order_startTime, "field 'orderStartTime'");
    target.orderStartTime = finder.castView(view, R.id.order_startTime, "field 'orderStartTime'");
    view = finder.findRequiredView(source, R.id.order_toTime, "field 'orderToTime'");
    target.orderToTime = finder.castView(view, R.id.order_toTime, "field 'orderToTime'");
    view = finder.findRequiredView(source, R.id.order_fee, "field 'orderFee'");
    target.orderFee = finder.castView(view, R.id.order_fee, "field 'orderFee'");
    view = finder.findRequiredView(source, R.id.order_duration, "field 'orderDuration'");
    target.orderDuration = finder.castView(view, R.id.order_duration, "field 'orderDuration'");
    view = finder.findRequiredView(source, R.id.order_kilo, "field 'orderKilo'");
    target.orderKilo = finder.castView(view, R.id.order_kilo, "field 'orderKilo'");
    view = finder.findRequiredView(source, R.id.ll_route_detail, "field 'Route_detail'");
    target.Route_detail = finder.castView(view, R.id.ll_route_detail, "field 'Route_detail'");
    // The complaint view is not kept in a field and only gets a listener, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.complaint_tv, "method 'onClick'");
    view.setOnClickListener(new CabDetailSecondClickListener(this, target));
  }

  /**
   * Nulls every field that bind set. The listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.cab_view_avatar = null;
    target.carTypeInfo = null;
    target.driverName = null;
    target.driverNumber = null;
    target.carColor = null;
    target.driverPhone = null;
    target.orderFrom = null;
    target.orderTo = null;
    target.orderStartTime = null;
    target.orderToTime = null;
    target.orderFee = null;
    target.orderDuration = null;
    target.orderKilo = null;
    target.Route_detail = null;
  }
}
