/*
 * Binds the address-picking map screen's views. Each required view is looked up by id in the
 * source and cast into the matching activity field, failing with the quoted description if it is
 * absent. The submit button gets a click listener built from this binder and the target. Unbinding
 * clears the three view fields so the activity no longer holds them.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class SelectAddressFromMapActivity$$ViewBinder<T extends SelectAddressFromMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.poi_name, "field 'poiName'");
    target.poiName = finder.castView(view, R.id.poi_name, "field 'poiName'");
    view = finder.findRequiredView(source, R.id.poi_address, "field 'poiAddress'");
    target.poiAddress = finder.castView(view, R.id.poi_address, "field 'poiAddress'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new SelectAddressClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.poiName = null;
    target.poiAddress = null;
  }
}
