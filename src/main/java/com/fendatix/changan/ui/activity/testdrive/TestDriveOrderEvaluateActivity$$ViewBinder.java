/*
 * Connects the evaluation screen's layout views to its fields: bind finds each required view by id
 * in the source, casts it to the field's type and stores it on the target, and unbind clears those
 * fields again. The description strings name the field or method and appear in the error raised
 * when a view is missing or has the wrong type.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class TestDriveOrderEvaluateActivity$$ViewBinder<T extends TestDriveOrderEvaluateActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.tvTestDriveTopEvaluateTip, "field 'tvTestDriveTopEvaluateTip'");
        target.tvTestDriveTopEvaluateTip = finder.castView(view, R.id.tvTestDriveTopEvaluateTip, "field 'tvTestDriveTopEvaluateTip'");
        view = finder.findRequiredView(source, R.id.rbTestOrderEvaluate, "field 'rbTestOrderEvaluate'");
        target.rbTestOrderEvaluate = finder.castView(view, R.id.rbTestOrderEvaluate, "field 'rbTestOrderEvaluate'");
        view = finder.findRequiredView(source, R.id.flowRgTestDriveOrderEvaluate, "field 'flowRgTestDriveOrderEvaluate'");
        target.flowRgTestDriveOrderEvaluate = finder.castView(view, R.id.flowRgTestDriveOrderEvaluate, "field 'flowRgTestDriveOrderEvaluate'");
        view = finder.findRequiredView(source, R.id.etTestDriveEvaluate, "field 'etTestDriveEvaluate'");
        target.etTestDriveEvaluate = finder.castView(view, R.id.etTestDriveEvaluate, "field 'etTestDriveEvaluate'");
        view = finder.findRequiredView(source, R.id.tvEvaluateContent, "field 'tvEvaluateContent'");
        target.tvEvaluateContent = finder.castView(view, R.id.tvEvaluateContent, "field 'tvEvaluateContent'");
        // The submit button is the only view here that also gets a click listener, and that
        // listener is built with both this binder and the target activity.
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btn_submit' and method 'commitEvaluate'");
        target.btn_submit = finder.castView(view, R.id.btnSubmit, "field 'btn_submit'");
        view.setOnClickListener(new EvaluateSubmitClickListener(this, target));
    }

    @Override public void unbind(T target) {
        // Only the field references are cleared; nothing here removes the listener set on the
        // submit button.
        target.mTitle = null;
        target.tvTestDriveTopEvaluateTip = null;
        target.rbTestOrderEvaluate = null;
        target.flowRgTestDriveOrderEvaluate = null;
        target.etTestDriveEvaluate = null;
        target.tvEvaluateContent = null;
        target.btn_submit = null;
    }
}
