/*
 * Binds the photo activity's four annotated view fields to views looked up by ID in the given
 * source, and clears them again on unbind.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class TakePhotoCarConditonActivity$$ViewBinder<T extends TakePhotoCarConditonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the ID is absent, and the quoted description names the field
        // in that error. castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.iv_take_photo, "field 'ivTake'");
        target.ivTake = finder.castView(view, R.id.iv_take_photo, "field 'ivTake'");
        view = finder.findRequiredView(source, R.id.iv_flash, "field 'ivFlash'");
        target.ivFlash = finder.castView(view, R.id.iv_flash, "field 'ivFlash'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the views be released, so the activity must not touch them
        // after unbind.
        target.ivTake = null;
        target.ivFlash = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
