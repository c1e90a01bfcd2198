/*
 * Binds the title bar and the seven fee text views of DeepTestDriveFeeInstructionActivity through
 * ButterKnife, and sets each of those fields back to null on unbind. Every lookup is required, so
 * the fee layout must define all eight ids or binding fails.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class DeepTestDriveFeeInstructionActivity$$ViewBinder<T extends DeepTestDriveFeeInstructionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.<CustomTitleView>castView(view, R.id.view_title, "field 'mTitle'");
    // Store and car type are filled from intent extras in init, while the five fee views below
    // wait for the price response.
    view = finder.findRequiredView(source, R.id.tvTestDriveStore, "field 'tvTestDriveStore'");
    target.tvTestDriveStore = finder.<TextView>castView(view, R.id.tvTestDriveStore, "field 'tvTestDriveStore'");
    view = finder.findRequiredView(source, R.id.tvTestDriveCarType, "field 'tvTestDriveCarType'");
    target.tvTestDriveCarType = finder.<TextView>castView(view, R.id.tvTestDriveCarType, "field 'tvTestDriveCarType'");
    // Hour and day fee receive the hourly and daily price text built in showDeepPriceCost.
    view = finder.findRequiredView(source, R.id.tvTestDriveHourFee, "field 'tvTestDriveHourFee'");
    target.tvTestDriveHourFee = finder.<TextView>castView(view, R.id.tvTestDriveHourFee, "field 'tvTestDriveHourFee'");
    view = finder.findRequiredView(source, R.id.tvTestDriveDayFee, "field 'tvTestDriveDayFee'");
    target.tvTestDriveDayFee = finder.<TextView>castView(view, R.id.tvTestDriveDayFee, "field 'tvTestDriveDayFee'");
    // The timeout fee shows an hourly overtime rate, suffixed the same way as the hourly fee.
    view = finder.findRequiredView(source, R.id.tvTestDriveTimeOutFee, "field 'tvTestDriveTimeOutFee'");
    target.tvTestDriveTimeOutFee = finder.<TextView>castView(view, R.id.tvTestDriveTimeOutFee, "field 'tvTestDriveTimeOutFee'");
    // Deposition shows the deposit and insurance shows the deductible, both taken from the same
    // price bean.
    view = finder.findRequiredView(source, R.id.tvTestDriveDeposition, "field 'tvTestDriveDeposition'");
    target.tvTestDriveDeposition = finder.<TextView>castView(view, R.id.tvTestDriveDeposition, "field 'tvTestDriveDeposition'");
    view = finder.findRequiredView(source, R.id.tvTestDriveInsurance, "field 'tvTestDriveInsurance'");
    target.tvTestDriveInsurance = finder.<TextView>castView(view, R.id.tvTestDriveInsurance, "field 'tvTestDriveInsurance'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to its views once it is unbound.
    target.mTitle = null;
    target.tvTestDriveStore = null;
    target.tvTestDriveCarType = null;
    target.tvTestDriveHourFee = null;
    target.tvTestDriveDayFee = null;
    target.tvTestDriveTimeOutFee = null;
    target.tvTestDriveDeposition = null;
    target.tvTestDriveInsurance = null;
  }
}
