/*
 * Binds the detail screen's thirteen views from the deposit-record layout into the fields of
 * TestDriveDepositionRecordDetailActivity, and clears them again on unbind. Each lookup goes
 * through findRequiredView, so a layout missing any of these ids fails at bind time rather than
 * leaving a null field that init would later dereference.
 */
package com.fendatix.changan.ui.activity.testdrive;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

/**
 * ButterKnife finds this binder by its name and calls bind before init runs, so every field that
 * init touches is already set when init starts.
 */
public class TestDriveDepositionRecordDetailActivity$$ViewBinder<T extends TestDriveDepositionRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line finds the view by its resource id in source and casts it to the field's declared
   * type. The quoted field name is the text used in the error message when the view is missing or
   * has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The title bar is bound first. Order does not matter between these independent assignments,
    // but every field that init uses must appear in this list.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    target.tvTestDriveFreeDepositionNum = finder.castView(finder.findRequiredView(source, R.id.tvTestDriveFreeDepositionNum, "field 'tvTestDriveFreeDepositionNum'"), R.id.tvTestDriveFreeDepositionNum, "field 'tvTestDriveFreeDepositionNum'");
    target.tvTestDriveDepositionState = finder.castView(finder.findRequiredView(source, R.id.tvTestDriveDepositionState, "field 'tvTestDriveDepositionState'"), R.id.tvTestDriveDepositionState, "field 'tvTestDriveDepositionState'");
    target.tvTestDriveDepositionId = finder.castView(finder.findRequiredView(source, R.id.tvTestDriveDepositionId, "field 'tvTestDriveDepositionId'"), R.id.tvTestDriveDepositionId, "field 'tvTestDriveDepositionId'");
    target.tvDepositionStartTxt = finder.castView(finder.findRequiredView(source, R.id.tvDepositionStartTxt, "field 'tvDepositionStartTxt'"), R.id.tvDepositionStartTxt, "field 'tvDepositionStartTxt'");
    target.tvTestDriveDepositionStartTime = finder.castView(finder.findRequiredView(source, R.id.tvTestDriveDepositionStartTime, "field 'tvTestDriveDepositionStartTime'"), R.id.tvTestDriveDepositionStartTime, "field 'tvTestDriveDepositionStartTime'");
    target.tvTestDriveEndTimeType = finder.castView(finder.findRequiredView(source, R.id.tvTestDriveEndTimeType, "field 'tvTestDriveEndTimeType'"), R.id.tvTestDriveEndTimeType, "field 'tvTestDriveEndTimeType'");
    target.tvTestDriveDepositionSettlementTime = finder.castView(finder.findRequiredView(source, R.id.tvTestDriveDepositionSettlementTime, "field 'tvTestDriveDepositionSettlementTime'"), R.id.tvTestDriveDepositionSettlementTime, "field 'tvTestDriveDepositionSettlementTime'");
    // This container and the one at linearTestDriveDepositionDebitReson are the two rows whose
    // visibility init switches, so they are bound as layouts rather than text views.
    target.linearDepositionForOnlineFreezeType = finder.castView(finder.findRequiredView(source, R.id.linearDepositionForOnlineFreezeType, "field 'linearDepositionForOnlineFreezeType'"), R.id.linearDepositionForOnlineFreezeType, "field 'linearDepositionForOnlineFreezeType'");
    target.tvTestDriveDepositionType = finder.castView(finder.findRequiredView(source, R.id.tvTestDriveDepositionType, "field 'tvTestDriveDepositionType'"), R.id.tvTestDriveDepositionType, "field 'tvTestDriveDepositionType'");
    target.tvTestDriveDepositionConsumFee = finder.castView(finder.findRequiredView(source, R.id.tvTestDriveDepositionConsumFee, "field 'tvTestDriveDepositionConsumFee'"), R.id.tvTestDriveDepositionConsumFee, "field 'tvTestDriveDepositionConsumFee'");
    target.linearTestDriveDepositionDebitReson = finder.castView(finder.findRequiredView(source, R.id.linearTestDriveDepositionDebitReson, "field 'linearTestDriveDepositionDebitReson'"), R.id.linearTestDriveDepositionDebitReson, "field 'linearTestDriveDepositionDebitReson'");
    target.tvTestDriveDepositionDebitReson = finder.castView(finder.findRequiredView(source, R.id.tvTestDriveDepositionDebitReson, "field 'tvTestDriveDepositionDebitReson'"), R.id.tvTestDriveDepositionDebitReson, "field 'tvTestDriveDepositionDebitReson'");
  }

  /**
   * Drops every view reference so the activity no longer holds its views. Any field added to bind
   * needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tvTestDriveFreeDepositionNum = null;
    target.tvTestDriveDepositionState = null;
    target.tvTestDriveDepositionId = null;
    target.tvDepositionStartTxt = null;
    target.tvTestDriveDepositionStartTime = null;
    target.tvTestDriveEndTimeType = null;
    target.tvTestDriveDepositionSettlementTime = null;
    target.linearDepositionForOnlineFreezeType = null;
    target.tvTestDriveDepositionType = null;
    target.tvTestDriveDepositionConsumFee = null;
    target.linearTestDriveDepositionDebitReson = null;
    target.tvTestDriveDepositionDebitReson = null;
  }
}
