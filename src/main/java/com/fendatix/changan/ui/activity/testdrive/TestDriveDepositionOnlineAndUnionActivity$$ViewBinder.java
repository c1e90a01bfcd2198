/*
 * Connects a TestDriveDepositionOnlineAndUnionActivity's layout views to its fields and click
 * methods, and later clears those fields. bind looks up each view by resource id through the
 * supplied Finder, casts it to the field's declared type and stores it on the target. Three of the
 * views also get a debouncing click listener that forwards the tap to a method on the target.
 * unbind nulls the same nine fields, so it only makes sense after bind and once the views are no
 * longer used.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class TestDriveDepositionOnlineAndUnionActivity$$ViewBinder<T extends TestDriveDepositionOnlineAndUnionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView reports an error when the id is absent from source, and the quoted text
    // names the field in that error; the layout must therefore contain every id used here.
    View view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvDepositionOnlineOrUnion, "field 'tvDepositionOnlineOrUnion'");
    target.tvDepositionOnlineOrUnion = finder.castView(view, R.id.tvDepositionOnlineOrUnion, "field 'tvDepositionOnlineOrUnion'");
    view = finder.findRequiredView(source, R.id.tvTestDriveDepositionCanUse, "field 'tvTestDriveDepositionCanUse'");
    target.tvTestDriveDepositionCanUse = finder.castView(view, R.id.tvTestDriveDepositionCanUse, "field 'tvTestDriveDepositionCanUse'");
    view = finder.findRequiredView(source, R.id.tvTestDriveDepositionFreeze, "field 'tvTestDriveDepositionFreeze'");
    target.tvTestDriveDepositionFreeze = finder.castView(view, R.id.tvTestDriveDepositionFreeze, "field 'tvTestDriveDepositionFreeze'");
    view = finder.findRequiredView(source, R.id.linearDepositionDescribeSmall, "field 'linearDepositionDescribeSmall'");
    target.linearDepositionDescribeSmall = finder.castView(view, R.id.linearDepositionDescribeSmall, "field 'linearDepositionDescribeSmall'");
    // The description names both the field and the method because this one view is stored and also
    // receives the click handler.
    view = finder.findRequiredView(source, R.id.tvDepositionDescribeSmall, "field 'tvDepositionDescribeSmall' and method 'depositionDescribeSmall'");
    target.tvDepositionDescribeSmall = finder.castView(view, R.id.tvDepositionDescribeSmall, "field 'tvDepositionDescribeSmall'");
    // DebouncingOnClickListener ignores taps that follow an accepted one too quickly, so a fast
    // double tap reaches the target method once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The listener only forwards; the panel toggling itself lives in the activity.
          target.depositionDescribeSmall();
        }
      });
    view = finder.findRequiredView(source, R.id.linearDepositionDescribeLong, "field 'linearDepositionDescribeLong'");
    target.linearDepositionDescribeLong = finder.castView(view, R.id.linearDepositionDescribeLong, "field 'linearDepositionDescribeLong'");
    view = finder.findRequiredView(source, R.id.tvDepositionDescribeLong, "field 'tvDepositionDescribeLong' and method 'depositionDescribeLong'");
    target.tvDepositionDescribeLong = finder.castView(view, R.id.tvDepositionDescribeLong, "field 'tvDepositionDescribeLong'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.depositionDescribeLong();
        }
      });
    view = finder.findRequiredView(source, R.id.btnLogOutTestDriveDeposition, "field 'btnLogOutTestDriveDeposition' and method 'logOutTestDriveDeposition'");
    target.btnLogOutTestDriveDeposition = finder.castView(view, R.id.btnLogOutTestDriveDeposition, "field 'btnLogOutTestDriveDeposition'");
    // Same debounce here matters most, since this tap opens a refund dialog and a double tap would
    // otherwise stack two.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.logOutTestDriveDeposition();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Click listeners installed in bind remain on the views; only the field references are
    // dropped.
    target.mTitle = null;
    target.tvDepositionOnlineOrUnion = null;
    target.tvTestDriveDepositionCanUse = null;
    target.tvTestDriveDepositionFreeze = null;
    target.linearDepositionDescribeSmall = null;
    target.tvDepositionDescribeSmall = null;
    target.linearDepositionDescribeLong = null;
    target.tvDepositionDescribeLong = null;
    target.btnLogOutTestDriveDeposition = null;
  }
}
