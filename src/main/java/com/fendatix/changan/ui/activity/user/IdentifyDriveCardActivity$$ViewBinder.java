/*
 * Wires this activity's title view, its two licence image views and its next button from the
 * inflated layout, and unbind clears the same four fields. bind looks up each view as required and
 * casts it into the target field. For each of the three clickable views it attaches a listener
 * built from this binder and the target.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class IdentifyDriveCardActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.user.IdentifyDriveCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    // The description names both the field and the click method, so a failed lookup reports which
    // binding needed the view.
    view = finder.findRequiredView(source, R.id.imgDriveFace, "field 'imgDriveFace' and method 'driveCardFace'");
    target.imgDriveFace = finder.castView(view, R.id.imgDriveFace, "field 'imgDriveFace'");
    ((android.view.View) view).setOnClickListener(new DriveCardClickListener(this, target));

    view = finder.findRequiredView(source, R.id.imgDriveBack, "field 'imgDriveBack' and method 'driveCardBack'");
    target.imgDriveBack = finder.castView(view, R.id.imgDriveBack, "field 'imgDriveBack'");
    ((android.view.View) view).setOnClickListener(new DriveCardBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btnDriveCardNext, "field 'btnDriveCardNext' and method 'driveCardNextTxt'");
    target.btnDriveCardNext = finder.castView(view, R.id.btnDriveCardNext, "field 'btnDriveCardNext'");
    ((android.view.View) view).setOnClickListener(new DriveCardNextClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.imgDriveFace = null;
    target.imgDriveBack = null;
    target.btnDriveCardNext = null;
  }
}
