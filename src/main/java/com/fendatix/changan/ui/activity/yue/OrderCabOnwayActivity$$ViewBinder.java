/*
 * Binds the on-the-way screen's views to an OrderCabOnwayActivity and later clears them. bind
 * looks up each required view by resource id in the source, casts it to the field's type and
 * stores it on the target. Only the driver phone button also gets a click listener, built from
 * this binder and the target. unbind sets the same eight fields back to null.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class OrderCabOnwayActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.yue.OrderCabOnwayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required: ButterKnife raises an error naming the quoted field if the id is
    // missing from the layout, so each field here needs a matching view.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.cab_carTypeInfo, "field 'carTypeInfo'");
    target.carTypeInfo = finder.castView(view, R.id.cab_carTypeInfo, "field 'carTypeInfo'");
    view = finder.findRequiredView(source, R.id.cab_driverName, "field 'driverName'");
    target.driverName = finder.castView(view, R.id.cab_driverName, "field 'driverName'");
    view = finder.findRequiredView(source, R.id.cab_driverNumber, "field 'driverNumber'");
    target.driverNumber = finder.castView(view, R.id.cab_driverNumber, "field 'driverNumber'");
    view = finder.findRequiredView(source, R.id.cab_carColor, "field 'carColor'");
    target.carColor = finder.castView(view, R.id.cab_carColor, "field 'carColor'");
    view = finder.findRequiredView(source, R.id.cab_driverPhone, "field 'driverPhone' and method 'onClick'");
    target.driverPhone = finder.castView(view, R.id.cab_driverPhone, "field 'driverPhone'");
    // The listener is attached to the view itself and not stored on the target, so unbind leaves
    // it in place.
    view.setOnClickListener(new OrderCabOnwayDebounceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cab_view_avatar, "field 'cab_view_avatar'");
    target.cab_view_avatar = finder.castView(view, R.id.cab_view_avatar, "field 'cab_view_avatar'");
  }

  @Override
  public void unbind(T target) {
    // After this the activity must not use any of these fields until it is bound again.
    target.mTitle = null;
    target.mapView = null;
    target.carTypeInfo = null;
    target.driverName = null;
    target.driverNumber = null;
    target.carColor = null;
    target.driverPhone = null;
    target.cab_view_avatar = null;
  }
}
