/*
 * Connects DepositionRefundActivity's layout to its fields and click handlers for ButterKnife.
 * bind looks up each required view, casts it into the matching field and attaches debounced
 * listeners that call getCode for the code button and submitRefund for the confirm button. unbind
 * clears the six view fields so the activity no longer holds them.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class DepositionRefundActivity$$ViewBinder<T extends DepositionRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.etCanRefundDepositionMoney, "field 'etCanRefundDepositionMoney'");
    target.etCanRefundDepositionMoney = finder.castView(view, R.id.etCanRefundDepositionMoney, "field 'etCanRefundDepositionMoney'");
    view = finder.findRequiredView(source, R.id.tvTellUserCurrentPhone, "field 'tvTellUserCurrentPhone'");
    target.tvTellUserCurrentPhone = finder.castView(view, R.id.tvTellUserCurrentPhone, "field 'tvTellUserCurrentPhone'");
    view = finder.findRequiredView(source, R.id.etGetCodeForCurrentPhone, "field 'etGetCodeForCurrentPhone'");
    target.etGetCodeForCurrentPhone = finder.castView(view, R.id.etGetCodeForCurrentPhone, "field 'etGetCodeForCurrentPhone'");
    // This view is both stored in tvGetCode and wired to getCode, so its description names the
    // field and the method for the missing-view error.
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'getCode'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap triggers getCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_input, "field 'llInput'");
    target.llInput = finder.castView(view, R.id.ll_input, "field 'llInput'");
    // The confirm button has no field, so only its listener is attached and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btnSure, "method 'submitRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitRefund();
      }
    });
  }

  /**
   * Only the field references are nulled here. The click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.etCanRefundDepositionMoney = null;
    target.tvTellUserCurrentPhone = null;
    target.etGetCodeForCurrentPhone = null;
    target.tvGetCode = null;
    target.llInput = null;
  }
}
