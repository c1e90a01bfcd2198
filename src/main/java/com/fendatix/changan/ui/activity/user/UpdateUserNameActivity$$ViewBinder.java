/*
 * Binds UpdateUserNameActivity's title, two input fields and save button by resource id, failing
 * if any view is missing. It attaches a listener to btnSure, which the lookup description ties to
 * saveEmergencyContactMessage. unbind clears the same four fields.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class UpdateUserNameActivity$$ViewBinder<T extends UpdateUserNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.etEmergencyContactName, "field 'etEmergencyContactName'");
    target.etEmergencyContactName = finder.castView(view, R.id.etEmergencyContactName, "field 'etEmergencyContactName'");
    view = finder.findRequiredView(source, R.id.etEmergencyContactPhone, "field 'etEmergencyContactPhone'");
    target.etEmergencyContactPhone = finder.castView(view, R.id.etEmergencyContactPhone, "field 'etEmergencyContactPhone'");
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'saveEmergencyContactMessage'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    // The listener holds both this binder and the target, and it stays on the view after unbind.
    view.setOnClickListener(new SaveEmergencyContactClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.etEmergencyContactName = null;
    target.etEmergencyContactPhone = null;
    target.btnSure = null;
  }
}
