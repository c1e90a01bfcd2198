/*
 * Binds the views of the pending-order screen to fields of the given activity and attaches click
 * listeners to the driver phone and complaint views. unbind nulls the ten stored fields again.
 * Each lookup goes by resource id in the source and casts the view to the type of its field. The
 * string names the field or method for error messages.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class OrderCabNotHandleActivity$$ViewBinder<T extends OrderCabNotHandleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // Route and time views use ids with the nothandle suffix, which differ from those on the
    // detail screen, although the fields keep the same names.
    view = finder.findRequiredView(source, R.id.order_from_nothandle, "field 'orderFrom'");
    target.orderFrom = finder.castView(view, R.id.order_from_nothandle, "field 'orderFrom'");
    view = finder.findRequiredView(source, R.id.order_to_nothandle, "field 'orderTo'");
    target.orderTo = finder.castView(view, R.id.order_to_nothandle, "field 'orderTo'");
    view = finder.findRequiredView(source, R.id.order_startTime_nothandle, "field 'orderStartTime'");
    target.orderStartTime = finder.castView(view, R.id.order_startTime_nothandle, "field 'orderStartTime'");
    view = finder.findRequiredView(source, R.id.order_toTime_nothandle, "field 'orderToTime'");
    target.orderToTime = finder.castView(view, R.id.order_toTime_nothandle, "field 'orderToTime'");
    // Here the driver phone view only gets a listener and is not stored, so unbind does not touch
    // it.
    view = finder.findRequiredView(source, R.id.cab_driverPhone, "method 'onClick'");
    // Each listener is built with this binder and the target activity.
    view.setOnClickListener(new OrderCabNotHandleDebounceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.complaint_nothandle, "method 'onClick'");
    view.setOnClickListener(new OrderCabNotHandleSecondDebounceClickListener(this, target));
  }

  /**
   * Clears only the fields that bind assigned. The listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.cab_view_avatar = null;
    target.carTypeInfo = null;
    target.driverName = null;
    target.driverNumber = null;
    target.carColor = null;
    target.orderFrom = null;
    target.orderTo = null;
    target.orderStartTime = null;
    target.orderToTime = null;
  }
}
