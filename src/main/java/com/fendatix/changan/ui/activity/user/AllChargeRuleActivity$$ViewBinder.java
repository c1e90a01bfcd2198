/*
 * Binds the title view and three clickable rows of the charge-rule screen, giving each row its own
 * listener object that holds the binder and the activity. Only mTitle is stored, so unbind nulls
 * just that field.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class AllChargeRuleActivity$$ViewBinder<T extends AllChargeRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    // The row views are looked up only to attach listeners; none of them is kept in a field.
    view = finder.findRequiredView(source, R.id.linearInstance, "method 'onClick'");
    view.setOnClickListener(new AllChargeRuleClickListener(this,target));
    view = finder.findRequiredView(source, R.id.linearTestDrive, "method 'onClick'");
    view.setOnClickListener(new AllChargeRuleClickHandler(this,target));
    view = finder.findRequiredView(source, R.id.linearLongShortRent, "method 'onClick'");
    view.setOnClickListener(new AllChargeRuleClickListener2(this,target));
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}
