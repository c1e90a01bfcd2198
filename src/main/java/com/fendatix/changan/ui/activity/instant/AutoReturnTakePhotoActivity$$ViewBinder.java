/*
 * Connects the photo activity's layout to its fields and click handling. bind looks up each view
 * by id, throws through the finder if a view is absent, and casts it into the matching field. Each
 * clickable view then gets its own listener object, built with this binder and the target. unbind
 * undoes only the field half by nulling the nine references.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class AutoReturnTakePhotoActivity$$ViewBinder<T extends AutoReturnTakePhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each cast or listener must use the view found
        // just before it.
        View view;
        view = finder.findRequiredView(source, R.id.cameraTakeAutoPark, "field 'cameraTakeAutoPark'");
        target.cameraTakeAutoPark = finder.castView(view, R.id.cameraTakeAutoPark, "field 'cameraTakeAutoPark'");
        view = finder.findRequiredView(source, R.id.tvCarNo, "field 'tvCarNo'");
        target.tvCarNo = finder.castView(view, R.id.tvCarNo, "field 'tvCarNo'");
        view = finder.findRequiredView(source, R.id.tvCarDetailMessage, "field 'tvCarDetailMessage'");
        target.tvCarDetailMessage = finder.castView(view, R.id.tvCarDetailMessage, "field 'tvCarDetailMessage'");
        // ivFlash is both a field and a click target. Its description names both uses, so a
        // missing-view error reports both, and the same found view is then cast and given a
        // listener.
        view = finder.findRequiredView(source, R.id.ivFlash, "field 'ivFlash' and method 'onClick'");
        target.ivFlash = finder.castView(view, R.id.ivFlash, "field 'ivFlash'");
        view.setOnClickListener(new AutoReturnTakePhotoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.flAutoTakeView, "field 'flAutoTakeView'");
        target.flAutoTakeView = finder.castView(view, R.id.flAutoTakeView, "field 'flAutoTakeView'");
        view = finder.findRequiredView(source, R.id.flTakePhotoResult, "field 'flTakePhotoResult'");
        // flTakePhotoResult is declared as a plain View in the activity, so the found view is
        // assigned without castView.
        target.flTakePhotoResult = view;
        view = finder.findRequiredView(source, R.id.imgTakePhotoResult, "field 'imgTakePhotoResult'");
        target.imgTakePhotoResult = finder.castView(view, R.id.imgTakePhotoResult, "field 'imgTakePhotoResult'");
        view = finder.findRequiredView(source, R.id.linearParkTipView, "field 'linearParkTipView'");
        target.linearParkTipView = finder.castView(view, R.id.linearParkTipView, "field 'linearParkTipView'");
        view = finder.findRequiredView(source, R.id.ivParkTipDetail, "field 'ivParkTipDetail'");
        target.ivParkTipDetail = finder.castView(view, R.id.ivParkTipDetail, "field 'ivParkTipDetail'");
        // From here the views are only click targets; no field keeps them, so unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.tvClose, "method 'onClick'");
        view.setOnClickListener(new AutoReturnTakePhotoViewClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ivTakePhoto, "method 'onClick'");
        view.setOnClickListener(new AutoReturnTakePhotoClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.ivParkTip, "method 'onClick'");
        view.setOnClickListener(new AutoReturnTakePhotoClickListener22(this, target));
        view = finder.findRequiredView(source, R.id.tvParkTipClose, "method 'onClick'");
        view.setOnClickListener(new AutoReturnTakePhotoClickListener3(this, target));
        view = finder.findRequiredView(source, R.id.ivConfirmTakePhoto, "method 'onClick'");
        view.setOnClickListener(new AutoReturnTakePhotoClickListener4(this, target));
        view = finder.findRequiredView(source, R.id.ivTakePhotoAgain, "method 'onClick'");
        view.setOnClickListener(new AutoReturnTakePhotoClickListener5(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared here; the listeners set in bind stay attached to their
        // views.
        target.cameraTakeAutoPark = null;
        target.tvCarNo = null;
        target.tvCarDetailMessage = null;
        target.ivFlash = null;
        target.flAutoTakeView = null;
        target.flTakePhotoResult = null;
        target.imgTakePhotoResult = null;
        target.linearParkTipView = null;
        target.ivParkTipDetail = null;
    }
}
