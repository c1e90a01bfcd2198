package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.picker.listener.OptionsSelectListener;

import java.util.HashMap;
import java.util.List;

class AccidentSituationPickerListener implements OptionsSelectListener {
  final ReportAccidentActivity activity;

  final List accidentSituations;

  AccidentSituationPickerListener(ReportAccidentActivity ac, List acs) {
    this.activity = ac;
    this.accidentSituations=acs;
  }

  /**
   * Only the first option index is used. accidentType is one-based: index 0 gives 1.
   */
  @Override
  public void onOptionsSelected(int i, int i2, int i3, int i4, View view) {
    this.activity.tvCarAccidentSituation.setText((CharSequence) this.accidentSituations.get(i));
    this.activity.accidentType=i+1;
    // Old contact rows are always cleared. Index 0 drops the map and hides the extra section, and
    // any other index starts a fresh map with one row.
    this.activity.rgPersonContact.removeAllViews();
    if(i==0) {
      this.activity.contactViews=null;
      this.activity.linearForMoreCarAccident.setVisibility(View.GONE);
    }else {
      this.activity.contactViews=new HashMap<>();
      this.activity.addContactPerson();
      this.activity.linearForMoreCarAccident.setVisibility(View.VISIBLE);
    }
  }
}
