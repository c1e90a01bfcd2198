/*
 * Assigns VehicleOperateActivity's title view and grid view from the layout by id, throwing
 * through the finder if either id is missing, and clears both fields in unbind; it attaches no
 * click listeners.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.R;

public class VehicleOperateActivity$$ViewBinder<T extends VehicleOperateActivity>
	implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
		target.viewTitle = finder.castView(view, R.id.viewTitle, "field 'viewTitle'");
		view = finder.findRequiredView(source, R.id.glGridLayout, "field 'glGridLayout'");
		target.glGridLayout = finder.castView(view, R.id.glGridLayout, "field 'glGridLayout'");
	}

	@Override public void unbind(T target) {
		target.viewTitle = null;
		target.glGridLayout = null;
	}
}
