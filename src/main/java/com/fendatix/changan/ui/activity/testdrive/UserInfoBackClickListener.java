/*
 * Title-bar left-button listener that closes TestDrivieUserInfoActivity by calling finish, with no
 * other work before the screen closes.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class UserInfoBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
    final TestDrivieUserInfoActivity activity;

    UserInfoBackClickListener(TestDrivieUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
