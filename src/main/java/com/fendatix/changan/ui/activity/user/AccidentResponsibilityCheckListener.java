/*
 * Turns the accident-responsibility radio choice in ReportAccidentActivity into a numeric
 * accidentType and rebuilds the contact-person area to match. The listener keeps no state of its
 * own. It writes straight into the activity's accidentType, rgPersonContact, contactViews and
 * linearForMoreCarAccident fields.
 */
package com.fendatix.changan.ui.activity.user;

import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;

import com.fendatix.changan.R;

import java.util.HashMap;

class AccidentResponsibilityCheckListener implements RadioGroup.OnCheckedChangeListener {
  final ReportAccidentActivity activity;
  AccidentResponsibilityCheckListener(ReportAccidentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
    switch (checkedId) {
      // Single-car case, type 1: all contact rows are removed and contactViews is set to null, not
      // emptied, and the multi-car section is hidden.
      case R.id.rbOneCarAccident:
        activity.accidentType = 1;
        // Views are removed before the map is replaced, so rows and their map entries are dropped
        // together.
        activity.rgPersonContact.removeAllViews();
        activity.contactViews = null;
        activity.linearForMoreCarAccident.setVisibility(View.GONE);
        break;
      // The three multi-car cases differ only in the code they store: both parties 4, own fault 2,
      // other party 3.
      case R.id.rbBothResponsibility:
        activity.accidentType = 4;
        activity.rgPersonContact.removeAllViews();
        // A fresh map is in place before addContactPerson runs, so the new row starts from an
        // empty group and an empty map.
        activity.contactViews = new HashMap<>();
        activity.addContactPerson();
        activity.linearForMoreCarAccident.setVisibility(View.VISIBLE);
        break;
      case R.id.rbMyResponsibility:
        activity.accidentType = 2;
        activity.rgPersonContact.removeAllViews();
        activity.contactViews = new HashMap<>();
        activity.addContactPerson();
        activity.linearForMoreCarAccident.setVisibility(View.VISIBLE);
        break;
      case R.id.rbOtherResponsibility:
        activity.accidentType = 3;
        activity.rgPersonContact.removeAllViews();
        activity.contactViews = new HashMap<>();
        activity.addContactPerson();
        activity.linearForMoreCarAccident.setVisibility(View.VISIBLE);
        break;
      // Any other id leaves the type and the contact rows as they were.
      default:
        break;
    }
  }
}
