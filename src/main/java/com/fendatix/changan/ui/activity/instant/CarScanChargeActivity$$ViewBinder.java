/*
 * ButterKnife binder that sets CarScanChargeActivity's tvHasScanActive from the source view
 * hierarchy and nulls it on unbind.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class CarScanChargeActivity$$ViewBinder<T extends CarScanChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so a missing
    // view fails at bind time.
    view = finder.findRequiredView(source, R.id.tvHasScanActive, "field 'tvHasScanActive'");
    target.tvHasScanActive = (TextView) finder.castView(view, R.id.tvHasScanActive, "field 'tvHasScanActive'");
  }

  @Override public void unbind(T target) {
    target.tvHasScanActive = null;
  }
}
