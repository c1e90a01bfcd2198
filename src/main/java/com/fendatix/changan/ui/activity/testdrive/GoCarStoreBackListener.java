/*
 * A plain View click listener that finishes GoCarStoreExperienceActivity, closing that screen.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

class GoCarStoreBackListener implements View.OnClickListener {
  final GoCarStoreExperienceActivity activity;

  GoCarStoreBackListener(GoCarStoreExperienceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
