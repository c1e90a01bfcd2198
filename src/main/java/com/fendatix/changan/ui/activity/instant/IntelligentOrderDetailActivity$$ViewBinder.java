/*
 * Binds the view fields of IntelligentOrderDetailActivity to views in its layout. It also sends
 * clicks on the total-fee text, the evaluate text and the main button to the activity's onClick.
 * bind looks up each id with findRequiredView, casts it to the field's type and stores it on the
 * target. unbind sets every field that bind filled back to null. bind must run after the content
 * view exists, because a required lookup that finds no view throws instead of leaving the field
 * null.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class IntelligentOrderDetailActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.instant.IntelligentOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so each setOnClickListener below attaches to the view
    // found just before it.
    View view;
    // The description string is used only in the error message raised when the id is missing or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvNotHandleTip, "field 'tvNotHandleTip'");
    target.tvNotHandleTip = finder.castView(view, R.id.tvNotHandleTip, "field 'tvNotHandleTip'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderStatus, "field 'tvInstantOrderStatus'");
    target.tvInstantOrderStatus = finder.castView(view, R.id.tvInstantOrderStatus, "field 'tvInstantOrderStatus'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderId, "field 'tvInstantOrderId'");
    target.tvInstantOrderId = finder.castView(view, R.id.tvInstantOrderId, "field 'tvInstantOrderId'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderCarNum, "field 'tvInstantOrderCarNum'");
    target.tvInstantOrderCarNum = finder.castView(view, R.id.tvInstantOrderCarNum, "field 'tvInstantOrderCarNum'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderCarType, "field 'tvInstantOrderCarType'");
    target.tvInstantOrderCarType = finder.castView(view, R.id.tvInstantOrderCarType, "field 'tvInstantOrderCarType'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderTakeLetAddress, "field 'tvInstantOrderTakeLetAddress'");
    target.tvInstantOrderTakeLetAddress = finder.castView(view, R.id.tvInstantOrderTakeLetAddress, "field 'tvInstantOrderTakeLetAddress'");
    view = finder.findRequiredView(source, R.id.linearInstantOrderReturnLetAddress, "field 'linearInstantOrderReturnLetAddress'");
    target.linearInstantOrderReturnLetAddress = finder.castView(view, R.id.linearInstantOrderReturnLetAddress, "field 'linearInstantOrderReturnLetAddress'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderReturnLetAddress, "field 'tvInstantOrderReturnLetAddress'");
    target.tvInstantOrderReturnLetAddress = finder.castView(view, R.id.tvInstantOrderReturnLetAddress, "field 'tvInstantOrderReturnLetAddress'");
    view = finder.findRequiredView(source, R.id.linearInstantOrderFee, "field 'linearInstantOrderFee'");
    target.linearInstantOrderFee = finder.castView(view, R.id.linearInstantOrderFee, "field 'linearInstantOrderFee'");
    // The description names both the field and onClick because this view is stored and also
    // receives clicks.
    view = finder.findRequiredView(source, R.id.tvInstantOrderAllFee, "field 'tvInstantOrderAllFee' and method 'onClick'");
    target.tvInstantOrderAllFee = finder.castView(view, R.id.tvInstantOrderAllFee, "field 'tvInstantOrderAllFee'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so a fast double tap yields a single onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // target is a final parameter so the anonymous listener can capture it. All three click
          // routes end in the same onClick, which switches on the view id.
          target.onClick(p0);
        }
      });
    // The fee-detail group is only bound here. The activity fills it with rows and toggles its
    // visibility.
    view = finder.findRequiredView(source, R.id.rgInstantCarFeeDetail, "field 'rgInstantCarFeeDetail'");
    target.rgInstantCarFeeDetail = finder.castView(view, R.id.rgInstantCarFeeDetail, "field 'rgInstantCarFeeDetail'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderHasEvaluate, "field 'tvInstantOrderHasEvaluate' and method 'onClick'");
    target.tvInstantOrderHasEvaluate = finder.castView(view, R.id.tvInstantOrderHasEvaluate, "field 'tvInstantOrderHasEvaluate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.intelligent_txtStationStart, "field 'intelligentTxtStationStart'");
    target.intelligentTxtStationStart = finder.castView(view, R.id.intelligent_txtStationStart, "field 'intelligentTxtStationStart'");
    view = finder.findRequiredView(source, R.id.intelligent_txtStationEnd, "field 'intelligentTxtStationEnd'");
    target.intelligentTxtStationEnd = finder.castView(view, R.id.intelligent_txtStationEnd, "field 'intelligentTxtStationEnd'");
  }

  @Override
  public void unbind(final T target) {
    // Nulling the fields drops the target's references to the views. Any use of these fields after
    // unbind will see null.
    target.mTitle = null;
    target.tvNotHandleTip = null;
    target.tvInstantOrderStatus = null;
    target.tvInstantOrderId = null;
    target.tvInstantOrderCarNum = null;
    target.tvInstantOrderCarType = null;
    target.tvInstantOrderTakeLetAddress = null;
    target.linearInstantOrderReturnLetAddress = null;
    target.tvInstantOrderReturnLetAddress = null;
    target.linearInstantOrderFee = null;
    target.tvInstantOrderAllFee = null;
    target.rgInstantCarFeeDetail = null;
    target.tvInstantOrderHasEvaluate = null;
    target.btnSure = null;
    target.intelligentTxtStationStart = null;
    target.intelligentTxtStationEnd = null;
  }
}
