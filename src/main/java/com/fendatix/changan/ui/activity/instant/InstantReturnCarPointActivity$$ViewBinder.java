/*
 * Binds the four views the return-point screen uses to the activity's fields by id. bind looks up
 * each required view in the source, casts it to the field's type and stores it on the target.
 * unbind sets the same four fields back to null, so the activity no longer holds the views after
 * it is torn down.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class InstantReturnCarPointActivity$$ViewBinder<T extends InstantReturnCarPointActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the id is absent, so every one of
        // these ids must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.ctTitleView, "field 'ctTitleView'");
        target.ctTitleView = (CustomTitleView) finder.castView(view, R.id.ctTitleView, "field 'ctTitleView'");
        view = (View) finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
        target.mMapView = (MapView) finder.castView(view, R.id.mapView, "field 'mMapView'");
        view = (View) finder.findRequiredView(source, R.id.imgLocation, "field 'imgLocation'");
        target.imgLocation = (ImageView) finder.castView(view, R.id.imgLocation, "field 'imgLocation'");
        view = (View) finder.findRequiredView(source, R.id.llinearSearchLocation, "field 'llinearSearchLocation'");
        target.llinearSearchLocation = (LinearLayout) finder.castView(view, R.id.llinearSearchLocation, "field 'llinearSearchLocation'");
    }

    @Override
    public void unbind(T target) {
        target.ctTitleView = null;
        target.mMapView = null;
        target.imgLocation = null;
        target.llinearSearchLocation = null;
    }
}
