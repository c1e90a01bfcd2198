/*
 * Wires the driving-licence card screen's views into its fields and clears them again. bind looks
 * up each of ten views by resource id in the given source and casts it to its field's type. unbind
 * sets the same ten fields back to null, so the screen holds no view references after teardown.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class IdentifyDriveCardDetailActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.user.IdentifyDriveCardDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife's findRequiredView throws if an id is absent from source, and castView fails if
     * a view's type does not match its field. The quoted field name appears only in those error
     * messages, so keep it in step with the field when either is renamed.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.linearIdentifyParent, "field 'linearIdentifyParent'");
        target.linearIdentifyParent = finder.castView(view, R.id.linearIdentifyParent, "field 'linearIdentifyParent'");
        view = finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'");
        target.etRealName = finder.castView(view, R.id.etRealName, "field 'etRealName'");
        view = finder.findRequiredView(source, R.id.etUserCarId, "field 'etUserCarId'");
        target.etUserCarId = finder.castView(view, R.id.etUserCarId, "field 'etUserCarId'");
        view = finder.findRequiredView(source, R.id.tvCanDriveType, "field 'tvCanDriveType'");
        target.tvCanDriveType = finder.castView(view, R.id.tvCanDriveType, "field 'tvCanDriveType'");
        view = finder.findRequiredView(source, R.id.tvCardStartTime, "field 'tvCardStartTime'");
        target.tvCardStartTime = finder.castView(view, R.id.tvCardStartTime, "field 'tvCardStartTime'");
        view = finder.findRequiredView(source, R.id.tvCardEndTime, "field 'tvCardEndTime'");
        target.tvCardEndTime = finder.castView(view, R.id.tvCardEndTime, "field 'tvCardEndTime'");
        view = finder.findRequiredView(source, R.id.imgDriveFace, "field 'imgDriveFace'");
        target.imgDriveFace = finder.castView(view, R.id.imgDriveFace, "field 'imgDriveFace'");
        view = finder.findRequiredView(source, R.id.imgDriveBack, "field 'imgDriveBack'");
        target.imgDriveBack = finder.castView(view, R.id.imgDriveBack, "field 'imgDriveBack'");
        view = finder.findRequiredView(source, R.id.tvIdCardNext, "field 'tvIdCardNext'");
        target.tvIdCardNext = finder.castView(view, R.id.tvIdCardNext, "field 'tvIdCardNext'");
    }

    /**
     * Must clear exactly the fields that bind sets; a field added to bind but not here would keep
     * its view after the hierarchy is gone.
     */
    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.linearIdentifyParent = null;
        target.etRealName = null;
        target.etUserCarId = null;
        target.tvCanDriveType = null;
        target.tvCardStartTime = null;
        target.tvCardEndTime = null;
        target.imgDriveFace = null;
        target.imgDriveBack = null;
        target.tvIdCardNext = null;
    }
}
