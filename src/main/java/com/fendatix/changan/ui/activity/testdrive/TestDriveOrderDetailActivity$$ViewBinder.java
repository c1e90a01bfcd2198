/*
 * Connects the order detail layout to the activity's fields. bind looks up each view by resource
 * id in the given source, casts it to the field's declared type and stores it on the target. For
 * four views it also attaches a click listener that forwards to a no-argument method on the
 * target. unbind sets the same fields back to null, so it pairs with an earlier bind. The text
 * passed with each lookup names the field, and the method where one is wired, so a failure message
 * points at the binding that broke.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

/**
 * The type parameter lets this binder serve the activity or any subclass of it; it writes
 * package-visible fields directly, so it has to stay in the activity's package.
 */
public class TestDriveOrderDetailActivity$$ViewBinder<T extends TestDriveOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and findRequiredView throws as soon as an id is absent from
   * source, so a layout lacking one of these ids stops binding there, with only the earlier fields
   * set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvTestDriveOrderState, "field 'tvTestDriveOrderState'");
    target.tvTestDriveOrderState = finder.castView(view, R.id.tvTestDriveOrderState, "field 'tvTestDriveOrderState'");
    view = finder.findRequiredView(source, R.id.tvTestDriveOrderId, "field 'tvTestDriveOrderId'");
    target.tvTestDriveOrderId = finder.castView(view, R.id.tvTestDriveOrderId, "field 'tvTestDriveOrderId'");
    view = finder.findRequiredView(source, R.id.tvTestDriveCarType, "field 'tvTestDriveCarType'");
    target.tvTestDriveCarType = finder.castView(view, R.id.tvTestDriveCarType, "field 'tvTestDriveCarType'");
    view = finder.findRequiredView(source, R.id.tvTestDriveOrderStartTime, "field 'tvTestDriveOrderStartTime'");
    target.tvTestDriveOrderStartTime = finder.castView(view, R.id.tvTestDriveOrderStartTime, "field 'tvTestDriveOrderStartTime'");
    view = finder.findRequiredView(source, R.id.tvTestDriveType, "field 'tvTestDriveType'");
    target.tvTestDriveType = finder.castView(view, R.id.tvTestDriveType, "field 'tvTestDriveType'");
    view = finder.findRequiredView(source, R.id.linearTestDriveCarNo, "field 'linearTestDriveCarNo'");
    target.linearTestDriveCarNo = finder.castView(view, R.id.linearTestDriveCarNo, "field 'linearTestDriveCarNo'");
    view = finder.findRequiredView(source, R.id.tvTestDriveCarNo, "field 'tvTestDriveCarNo'");
    target.tvTestDriveCarNo = finder.castView(view, R.id.tvTestDriveCarNo, "field 'tvTestDriveCarNo'");
    view = finder.findRequiredView(source, R.id.linearTestDriveStoreContactsName, "field 'linearTestDriveStoreContactsName'");
    target.linearTestDriveStoreContactsName = finder.castView(view, R.id.linearTestDriveStoreContactsName, "field 'linearTestDriveStoreContactsName'");
    view = finder.findRequiredView(source, R.id.tvTestDriveStoreContactsName, "field 'tvTestDriveStoreContactsName'");
    target.tvTestDriveStoreContactsName = finder.castView(view, R.id.tvTestDriveStoreContactsName, "field 'tvTestDriveStoreContactsName'");
    view = finder.findRequiredView(source, R.id.linearTestDriveStoreContactsPhone, "field 'linearTestDriveStoreContactsPhone'");
    target.linearTestDriveStoreContactsPhone = finder.castView(view, R.id.linearTestDriveStoreContactsPhone, "field 'linearTestDriveStoreContactsPhone'");
    // This view is both stored and made clickable, which is why its description names the field
    // and the callPhone method together.
    view = finder.findRequiredView(source, R.id.tvTestDriveStoreContactsPhone, "field 'tvTestDriveStoreContactsPhone' and method 'callPhone'");
    target.tvTestDriveStoreContactsPhone = finder.castView(view, R.id.tvTestDriveStoreContactsPhone, "field 'tvTestDriveStoreContactsPhone'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread
    // re-enables it after the first, so a quick double tap calls the target once; the View
    // argument p0 is unused.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.linearTestDriveTimeTitle, "field 'linearTestDriveTimeTitle'");
    target.linearTestDriveTimeTitle = finder.castView(view, R.id.linearTestDriveTimeTitle, "field 'linearTestDriveTimeTitle'");
    view = finder.findRequiredView(source, R.id.tvTestDriveOrderTimeDur, "field 'tvTestDriveOrderTimeDur' and method 'timeDurVisibleOrNo'");
    target.tvTestDriveOrderTimeDur = finder.castView(view, R.id.tvTestDriveOrderTimeDur, "field 'tvTestDriveOrderTimeDur'");
    // A tap on the duration text calls timeDurVisibleOrNo, which switches the pickup and return
    // rows between shown and gone.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.timeDurVisibleOrNo();
        }
      });
    // The field is a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.viewForTimeDur, "field 'viewForTimeDur'");
    target.viewForTimeDur = view;
    view = finder.findRequiredView(source, R.id.linearForOrderDur, "field 'linearForOrderDur'");
    target.linearForOrderDur = finder.castView(view, R.id.linearForOrderDur, "field 'linearForOrderDur'");
    view = finder.findRequiredView(source, R.id.tvTestDriveOrderTakeStartTime, "field 'tvTestDriveOrderTakeStartTime'");
    target.tvTestDriveOrderTakeStartTime = finder.castView(view, R.id.tvTestDriveOrderTakeStartTime, "field 'tvTestDriveOrderTakeStartTime'");
    view = finder.findRequiredView(source, R.id.linearReturnTitle, "field 'linearReturnTitle'");
    target.linearReturnTitle = finder.castView(view, R.id.linearReturnTitle, "field 'linearReturnTitle'");
    view = finder.findRequiredView(source, R.id.tvTestDriveOrderTakeEndTime, "field 'tvTestDriveOrderTakeEndTime'");
    target.tvTestDriveOrderTakeEndTime = finder.castView(view, R.id.tvTestDriveOrderTakeEndTime, "field 'tvTestDriveOrderTakeEndTime'");
    // Tapping the store name opens the route map through goStoreMap, which reads the loaded order.
    view = finder.findRequiredView(source, R.id.tvTestDriveStore, "field 'tvTestDriveStore' and method 'goStoreMap'");
    target.tvTestDriveStore = finder.castView(view, R.id.tvTestDriveStore, "field 'tvTestDriveStore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goStoreMap();
        }
      });
    // Wires the evaluation link to goEvaluateDetail; the activity shows this view only for a
    // completed order that has a review.
    view = finder.findRequiredView(source, R.id.tvOrderHasEvaluate, "field 'tvOrderHasEvaluate' and method 'goEvaluateDetail'");
    target.tvOrderHasEvaluate = finder.castView(view, R.id.tvOrderHasEvaluate, "field 'tvOrderHasEvaluate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goEvaluateDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.viewEvaluate, "field 'viewEvaluate'");
    target.viewEvaluate = view;
    // The layout id is btnSubmit while the field is btn_submit, and only the id has to match the
    // layout. No listener is attached here because the activity sets the button's action per order
    // status.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btnSubmit, "field 'btn_submit'");
  }

  /**
   * Clears every field bind set, in the same order, so the target no longer references the view
   * tree; listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tvTestDriveOrderState = null;
    target.tvTestDriveOrderId = null;
    target.tvTestDriveCarType = null;
    target.tvTestDriveOrderStartTime = null;
    target.tvTestDriveType = null;
    target.linearTestDriveCarNo = null;
    target.tvTestDriveCarNo = null;
    target.linearTestDriveStoreContactsName = null;
    target.tvTestDriveStoreContactsName = null;
    target.linearTestDriveStoreContactsPhone = null;
    target.tvTestDriveStoreContactsPhone = null;
    target.linearTestDriveTimeTitle = null;
    target.tvTestDriveOrderTimeDur = null;
    target.viewForTimeDur = null;
    target.linearForOrderDur = null;
    target.tvTestDriveOrderTakeStartTime = null;
    target.linearReturnTitle = null;
    target.tvTestDriveOrderTakeEndTime = null;
    target.tvTestDriveStore = null;
    target.tvOrderHasEvaluate = null;
    target.viewEvaluate = null;
    target.btn_submit = null;
  }
}
