/*
 * Forwards a tap on the deposit entry to TestDrivieUserInfoActivity.goTestDriveDeposition.
 * DebouncingOnClickListener drops clicks until the next frame, so a double tap opens the deposit
 * flow only once.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoDepositClickListener extends DebouncingOnClickListener {
    final TestDrivieUserInfoActivity$$ViewBinder binder;
    final TestDrivieUserInfoActivity activity;

    UserInfoDepositClickListener(TestDrivieUserInfoActivity$$ViewBinder binder, TestDrivieUserInfoActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goTestDriveDeposition();
    }
}
