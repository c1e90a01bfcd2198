/*
 * ButterKnife view binder for the emergency contact screen. bind fills the title, the two contact
 * EditTexts and the confirm button from required views, and wires that button to
 * saveEmergencyContactMessage through a debounced listener; unbind nulls the four fields.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class EmergencyContactActivity$$ViewBinder<T extends EmergencyContactActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.etEmergencyContactName, "field 'etEmergencyContactName'");
    target.etEmergencyContactName = finder.castView(view, R.id.etEmergencyContactName, "field 'etEmergencyContactName'");
    view = finder.findRequiredView(source, R.id.etEmergencyContactPhone, "field 'etEmergencyContactPhone'");
    target.etEmergencyContactPhone = finder.castView(view, R.id.etEmergencyContactPhone, "field 'etEmergencyContactPhone'");
    // The description names both the field and the method, since one view serves both bindings.
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'saveEmergencyContactMessage'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    // The listener is set on the view itself, so unbind, which only nulls fields, leaves it
    // attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it; each accepted click runs the
        // save method once.
        target.saveEmergencyContactMessage();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.etEmergencyContactName = null;
    target.etEmergencyContactPhone = null;
    target.btnSure = null;
  }
}
