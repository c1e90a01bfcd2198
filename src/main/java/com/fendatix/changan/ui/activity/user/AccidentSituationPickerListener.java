/*
 * Applies an accident-situation pick to ReportAccidentActivity: shows the chosen label, stores its
 * type number and rebuilds the contact group.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.picker.listener.OptionsSelectListener;

import java.util.HashMap;
import java.util.List;

class AccidentSituationPickerListener implements OptionsSelectListener {
  final ReportAccidentActivity activity;

  final List accidentSituations;

  AccidentSituationPickerListener(ReportAccidentActivity activity, List accidentSituations) {
    this.activity = activity;
    this.accidentSituations=accidentSituations;
  }

  @Override
  public void onOptionsSelected(int options1, int options2, int options3, int options4, View view) {
    this.activity.tvCarAccidentSituation.setText((CharSequence) this.accidentSituations.get(options1));
    // accidentType is the picker index plus one, so index 0 gives 1 and index 2 gives 3.
    this.activity.accidentType=options1+1;
    this.activity.rgPersonContact.removeAllViews();
    // Index 0 drops contactViews and hides the extra section; any other index starts a fresh map,
    // calls addContactPerson and then shows the section.
    if(options1==0) {
      this.activity.contactViews=null;
      this.activity.linearForMoreCarAccident.setVisibility(View.GONE);
    }else {
      this.activity.contactViews=new HashMap<>();
      this.activity.addContactPerson();
      this.activity.linearForMoreCarAccident.setVisibility(View.VISIBLE);
    }
  }
}
