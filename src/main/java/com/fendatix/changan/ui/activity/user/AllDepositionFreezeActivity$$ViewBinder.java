/*
 * Binds the frozen-deposit screen's views into AllDepositionFreezeActivity's fields and connects
 * two click targets to its methods, using ButterKnife's Finder against the inflated layout. bind
 * looks up each id as a required view and casts it to the field's declared type. ButterKnife
 * throws if an id is absent or the cast fails, so the layout must contain every id listed here.
 * unbind later clears the same nine fields that bind filled.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class AllDepositionFreezeActivity$$ViewBinder<T extends AllDepositionFreezeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only used to name the field in the error message if the lookup or cast
    // fails.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvInstantDepositionMoney, "field 'tvInstantDepositionMoney'");
    target.tvInstantDepositionMoney = finder.castView(view, R.id.tvInstantDepositionMoney, "field 'tvInstantDepositionMoney'");
    view = finder.findRequiredView(source, R.id.tvInstantDepositionUnion, "field 'tvInstantDepositionUnion'");
    target.tvInstantDepositionUnion = finder.castView(view, R.id.tvInstantDepositionUnion, "field 'tvInstantDepositionUnion'");
    view = finder.findRequiredView(source, R.id.tvTestDriveDepositionMoney, "field 'tvTestDriveDepositionMoney'");
    target.tvTestDriveDepositionMoney = finder.castView(view, R.id.tvTestDriveDepositionMoney, "field 'tvTestDriveDepositionMoney'");
    view = finder.findRequiredView(source, R.id.tvTestDriveDepositionUnion, "field 'tvTestDriveDepositionUnion'");
    target.tvTestDriveDepositionUnion = finder.castView(view, R.id.tvTestDriveDepositionUnion, "field 'tvTestDriveDepositionUnion'");
    view = finder.findRequiredView(source, R.id.tvLongRentDepositionMoney, "field 'tvLongRentDepositionMoney'");
    target.tvLongRentDepositionMoney = finder.castView(view, R.id.tvLongRentDepositionMoney, "field 'tvLongRentDepositionMoney'");
    view = finder.findRequiredView(source, R.id.tvLongRentDepositionUnion, "field 'tvLongRentDepositionUnion'");
    target.tvLongRentDepositionUnion = finder.castView(view, R.id.tvLongRentDepositionUnion, "field 'tvLongRentDepositionUnion'");
    // This field is a LinearLayout, so castView fails unless the layout declares a LinearLayout
    // (or subclass) under this id.
    view = finder.findRequiredView(source, R.id.linearForInstantDepositionFreeze, "field 'linearForInstantDepositionFreeze'");
    target.linearForInstantDepositionFreeze = finder.castView(view, R.id.linearForInstantDepositionFreeze, "field 'linearForInstantDepositionFreeze'");
    view = finder.findRequiredView(source, R.id.tvInstantDepositionNotThawTxt, "field 'tvInstantDepositionNotThawTxt'");
    target.tvInstantDepositionNotThawTxt = finder.castView(view, R.id.tvInstantDepositionNotThawTxt, "field 'tvInstantDepositionNotThawTxt'");
    // These two ids are looked up only to attach click listeners. No field stores them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tvTestDriveDepositionMoneyDetail, "method 'goTestDriveDepositionMoneyDetail'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start the record
    // list twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view p0 is not used. target is captured as final, so the listener holds
          // the activity for as long as the view keeps it.
          target.goTestDriveDepositionMoneyDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.tvTestDriveDepositionUnionDetail, "method 'goTestDriveDepositionUnionDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goTestDriveDepositionUnionDetail();
        }
      });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tvInstantDepositionMoney = null;
    target.tvInstantDepositionUnion = null;
    target.tvTestDriveDepositionMoney = null;
    target.tvTestDriveDepositionUnion = null;
    target.tvLongRentDepositionMoney = null;
    target.tvLongRentDepositionUnion = null;
    target.linearForInstantDepositionFreeze = null;
    target.tvInstantDepositionNotThawTxt = null;
  }
}
