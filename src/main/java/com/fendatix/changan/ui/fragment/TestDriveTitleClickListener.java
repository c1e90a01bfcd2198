/*
 * Handles the right-side click of CustomTitleView by starting TestDrivieUserInfoActivity from the
 * fragment, which must be attached to an activity for startActivity to work.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.ui.activity.testdrive.TestDrivieUserInfoActivity;
import com.fendatix.changan.widget.CustomTitleView;

class TestDriveTitleClickListener implements CustomTitleView.CustomTitleRightClickListener {
  final TestDriveFragment fragment;

  TestDriveTitleClickListener (TestDriveFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.startActivity(TestDrivieUserInfoActivity.newIntent());

  }
}
