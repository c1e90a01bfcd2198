/*
 * Connects SelectAddressFromMapInLimitingActivity to its layout. Four views are stored in the
 * activity's fields, and the location icon, the confirm button and the search bar each get a click
 * listener built from this binder and the activity. Unbind clears only the four fields.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class SelectAddressFromMapInLimitingActivity$$ViewBinder<T extends SelectAddressFromMapInLimitingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout; the quoted text only labels
    // that error, and castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvAddressType, "field 'tvAddressType'");
    target.tvAddressType = finder.castView(view, R.id.tvAddressType, "field 'tvAddressType'");
    view = finder.findRequiredView(source, R.id.tvGoHomeTakeCarAddress, "field 'tvGoHomeTakeCarAddress'");
    target.tvGoHomeTakeCarAddress = finder.castView(view, R.id.tvGoHomeTakeCarAddress, "field 'tvGoHomeTakeCarAddress'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    // These three views are not kept in fields. Their listeners hold the target, and unbind does
    // not remove them.
    view = finder.findRequiredView(source, R.id.imgLocation, "method 'startLocation'");
    view.setOnClickListener(new SelectAddressStartLocationClick(this, target));
    view = finder.findRequiredView(source, R.id.btnSure, "method 'sureThisAddress'");
    view.setOnClickListener(new SelectAddressSureClick(this, target));
    view = finder.findRequiredView(source, R.id.linearSearchLocation, "method 'goSearchLocation'");
    view.setOnClickListener(new SelectAddressSearchClick(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.tvAddressType = null;
    target.tvGoHomeTakeCarAddress = null;
    target.mapView = null;
  }
}
