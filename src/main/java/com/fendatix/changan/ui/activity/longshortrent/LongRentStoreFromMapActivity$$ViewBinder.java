/*
 * Assigns the title bar and the map view of LongRentStoreFromMapActivity from its layout, and
 * nulls them on unbind. bind must run before init, because init calls mapView.onCreate
 * immediately.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class LongRentStoreFromMapActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.longshortrent.LongRentStoreFromMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails for a missing id, so both view_title and mapView must exist in the layout.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mapView = null;
  }
}
