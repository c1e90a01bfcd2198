/*
 * Binds the view with id id_map from the source into the fragment's mMapView field through
 * ButterKnife's finder. It fails if that view is absent, and it clears the field again on unbind.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.fendatix.changan.R;

/**
 * inject view.
 */
public class CarInfoFragment$$ViewBinder<T extends CarInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mMapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.id_map, "field 'mMapView'"), R.id.id_map, "field 'mMapView'");
    }

    @Override
    public void unbind(T target) {
        target.mMapView = null;
    }
}
