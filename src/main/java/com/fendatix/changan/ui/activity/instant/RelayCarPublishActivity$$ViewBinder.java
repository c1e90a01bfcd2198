/*
 * Binds the activity's three view fields and three click listeners from the inflated layout, and
 * clears the fields in unbind. Every lookup uses findRequiredView, so each id must exist in the
 * layout.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class RelayCarPublishActivity$$ViewBinder<T extends RelayCarPublishActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each view is found by id and cast to the field's declared type; the quoted description
        // names the field if that lookup fails.
        target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
        target.mapView = finder.castView((View) finder.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'");
        target.publishView = finder.castView((View) finder.findRequiredView(source, R.id.publish_view, "field 'publishView'"), R.id.publish_view, "field 'publishView'");
        ((View) finder.findRequiredView(source, R.id.imgLocation, "method 'onLocationClick'")).setOnClickListener(new LocationClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_publish, "method 'onPublishClick'")).setOnClickListener(new PublishClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_cancel, "method 'attemptCancel'")).setOnClickListener(new RelayCarPublishClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to their views.
        target.titleBar = null;
        target.mapView = null;
        target.publishView = null;
    }
}
