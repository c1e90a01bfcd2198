/*
 * Wires SubmitTestDriveActivity to its layout for Butter Knife. bind looks up each required view
 * in the source by resource id, casts it into the matching activity field, and for clickable views
 * attaches a debounced listener. Every listener forwards to the activity's single onClick, which
 * tells the views apart by id. unbind clears only the fields set here, so it assumes bind ran
 * first. It leaves the listeners on the views.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class SubmitTestDriveActivity$$ViewBinder<T extends SubmitTestDriveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call carries a description naming the field and/or method, which Butter
   * Knife puts in the error it raises when that id is absent from the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before the next reassignment.
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    // This view gets both a field and a click listener, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_go_where, "field 'tvGoWhere' and method 'onClick'");
    target.tvGoWhere = finder.castView(view, R.id.tv_go_where, "field 'tvGoWhere'");
    // DebouncingOnClickListener drops a repeat click that lands before the previous one has
    // finished dispatching, which keeps a double tap from, for example, submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_test_start_time, "field 'tvTestStartTime' and method 'onClick'");
    target.tvTestStartTime = finder.castView(view, R.id.tv_test_start_time, "field 'tvTestStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_test_drive_type, "field 'tvTestDriveType' and method 'onClick'");
    target.tvTestDriveType = finder.castView(view, R.id.tv_test_drive_type, "field 'tvTestDriveType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_test_deep_time, "field 'tvTestDeepTime' and method 'onClick'");
    target.tvTestDeepTime = finder.castView(view, R.id.tv_test_deep_time, "field 'tvTestDeepTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity shows or hides this fee container depending on the chosen drive type.
    view = finder.findRequiredView(source, R.id.linearDeepTestDriveFee, "field 'linearDeepTestDriveFee'");
    target.linearDeepTestDriveFee = finder.castView(view, R.id.linearDeepTestDriveFee, "field 'linearDeepTestDriveFee'");
    view = finder.findRequiredView(source, R.id.tvTestDriveDepositionNum, "field 'tvTestDriveDepositionNum'");
    target.tvTestDriveDepositionNum = finder.castView(view, R.id.tvTestDriveDepositionNum, "field 'tvTestDriveDepositionNum'");
    view = finder.findRequiredView(source, R.id.tvTestDriveOrderFeeEstimate, "field 'tvTestDriveOrderFeeEstimate'");
    target.tvTestDriveOrderFeeEstimate = finder.castView(view, R.id.tvTestDriveOrderFeeEstimate, "field 'tvTestDriveOrderFeeEstimate'");
    view = finder.findRequiredView(source, R.id.tvTestDriveInsurance, "field 'tvTestDriveInsurance'");
    target.tvTestDriveInsurance = finder.castView(view, R.id.tvTestDriveInsurance, "field 'tvTestDriveInsurance'");
    view = finder.findRequiredView(source, R.id.tvTestDriveAllFeeInsurance, "field 'tvTestDriveAllFeeInsurance'");
    target.tvTestDriveAllFeeInsurance = finder.castView(view, R.id.tvTestDriveAllFeeInsurance, "field 'tvTestDriveAllFeeInsurance'");
    view = finder.findRequiredView(source, R.id.cbTestDriveInsurance, "field 'cbTestDriveInsurance'");
    target.cbTestDriveInsurance = finder.castView(view, R.id.cbTestDriveInsurance, "field 'cbTestDriveInsurance'");
    view = finder.findRequiredView(source, R.id.cbUserAgreement, "field 'cbUserAgreement'");
    target.cbUserAgreement = finder.castView(view, R.id.cbUserAgreement, "field 'cbUserAgreement'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next three views are bound only for clicks and get no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tvUserAgreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvInstructionQuestion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAllFeeQuestion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fourteen fields assigned in bind so the activity keeps no view references after
   * unbinding; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tvCarType = null;
    target.tvGoWhere = null;
    target.tvTestStartTime = null;
    target.tvTestDriveType = null;
    target.tvTestDeepTime = null;
    target.linearDeepTestDriveFee = null;
    target.tvTestDriveDepositionNum = null;
    target.tvTestDriveOrderFeeEstimate = null;
    target.tvTestDriveInsurance = null;
    target.tvTestDriveAllFeeInsurance = null;
    target.cbTestDriveInsurance = null;
    target.cbUserAgreement = null;
    target.btnSubmit = null;
  }
}
