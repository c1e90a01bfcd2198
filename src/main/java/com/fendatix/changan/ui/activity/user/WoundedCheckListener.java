/*
 * Maps the casualty radio group in ReportAccidentActivity to the accidentCasualties code: 1 when
 * nobody is injured, 2 when someone is.
 */
package com.fendatix.changan.ui.activity.user;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.fendatix.changan.R;

class WoundedCheckListener implements RadioGroup.OnCheckedChangeListener {
  final ReportAccidentActivity activity;
  WoundedCheckListener(ReportAccidentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
    switch (checkedId) {
      case R.id.rbNOPersonWounded:
        activity.accidentCasualties = 1;
        break;
      case R.id.rbHasPersonWounded:
        activity.accidentCasualties = 2;
        break;
      // Any other id leaves the stored code unchanged.
      default:
        break;
    }
  }
}
