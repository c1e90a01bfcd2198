/*
 * Binds LocationPickerActivity's views: bind looks up each required view by id, casts it into the
 * matching field of the target, and attaches three click listeners that carry both the binder and
 * the target; unbind clears the four view fields again.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LocationPickerActivity$$ViewBinder<T extends LocationPickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the given description in its message, when the id is absent
    // from the layout, so every id bound here must exist in activity_location_picker.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.titleBar, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvAddressType, "field 'tvAddressType'");
    target.tvAddressType = finder.castView(view, R.id.tvAddressType, "field 'tvAddressType'");
    view = finder.findRequiredView(source, R.id.tvGoHomeTakeCarAddress, "field 'tvGoHomeTakeCarAddress'");
    target.tvGoHomeTakeCarAddress = finder.castView(view, R.id.tvGoHomeTakeCarAddress, "field 'tvGoHomeTakeCarAddress'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.imgLocation, "method 'startLocation'");
    view.setOnClickListener(new StartLocationClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btnSure, "method 'sureThisAddress'");
    view.setOnClickListener(new LocationSureClickListener(this,target));
    view = finder.findRequiredView(source, R.id.linearSearchLocation, "method 'goSearchLocation'");
    view.setOnClickListener(new LocationSearchClickListener(this,target));
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tvAddressType = null;
    target.tvGoHomeTakeCarAddress = null;
    target.mapView = null;
  }
}
