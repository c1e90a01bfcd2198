/*
 * Wires the charging map screen's views at bind time. It looks up the title text, map view, back
 * button and location icon in the given source, and stores the title and map into the target's
 * fields. It then attaches click listener objects, built from this binder and the target, to the
 * title, back button and location icon. unbind clears the two stored fields.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.fendatix.changan.R;

public class ChargingMapActivity$$ViewBinder<T extends ChargingMapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvMainTitleHost, "field 'tvMainTitleHost' and method 'selectCityForCharge'");
        target.tvMainTitleHost = finder.castView(view, R.id.tvMainTitleHost, "field 'tvMainTitleHost'");
        view.setOnClickListener(new ChargingMapCityClickListener(this, target));
        target.mapView = finder.castView((View) finder.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.btnBack, "method 'goBack'");
        view.setOnClickListener(new ChargingMapBackListener(this, target));
        view = finder.findRequiredView(source, R.id.imgLocation, "method 'locationThis'");
        view.setOnClickListener(new ChargingMapLocateListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the stored fields are cleared; the listeners set in bind stay attached to their
        // views.
        target.tvMainTitleHost = null;
        target.mapView = null;
    }
}
