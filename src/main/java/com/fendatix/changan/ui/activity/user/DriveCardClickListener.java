/*
 * Handles the drive-card click on the identify-drive-card screen by calling driveCardFace() on the
 * stored activity. The debouncing base class drops a click that follows too closely on another
 * one.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriveCardClickListener extends DebouncingOnClickListener {
    final IdentifyDriveCardActivity$$ViewBinder binder;
    final IdentifyDriveCardActivity activity;

    DriveCardClickListener(IdentifyDriveCardActivity$$ViewBinder identifyDriveCardActivity$$ViewBinder, IdentifyDriveCardActivity identifyDriveCardActivity) {
        super();
        this.binder = identifyDriveCardActivity$$ViewBinder;
        this.activity = identifyDriveCardActivity;
    }

    /**
     * The view argument is ignored, because only one action is routed here.
     */
    public void doClick(View view) {
        this.activity.driveCardFace();
    }
}
