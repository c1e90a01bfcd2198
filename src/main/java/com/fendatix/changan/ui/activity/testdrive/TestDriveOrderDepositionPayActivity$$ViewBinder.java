/*
 * Connects the deposit-payment activity to its layout. bind finds each required view by id in
 * source, casts it to the type of the matching field and stores it on the target. It also gives
 * each of the four clickable views its own listener object, built from this binder and the target.
 * unbind clears the stored fields, and bind must run before the activity touches them.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class TestDriveOrderDepositionPayActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.testdrive.TestDriveOrderDepositionPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the layout; the quoted text names the field or
    // method tied to that view, for the failure message.
    view = (View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = (CustomTitleView) finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvOrderFreezeNeed, "field 'tvOrderFreezeNeed'");
    target.tvOrderFreezeNeed = (TextView) finder.castView(view, R.id.tvOrderFreezeNeed, "field 'tvOrderFreezeNeed'");
    view = (View) finder.findRequiredView(source, R.id.tvUserLeftMoney, "field 'tvUserLeftMoney'");
    target.tvUserLeftMoney = (TextView) finder.castView(view, R.id.tvUserLeftMoney, "field 'tvUserLeftMoney'");
    view = (View) finder.findRequiredView(source, R.id.tvForReCharge, "field 'tvForReCharge' and method 'onClick'");
    target.tvForReCharge = (TextView) finder.castView(view, R.id.tvForReCharge, "field 'tvForReCharge'");
    view.setOnClickListener(new OrderPayClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.cbLeftMoney, "field 'cbLeftMoney' and method 'onClick'");
    target.cbLeftMoney = (CheckBox) finder.castView(view, R.id.cbLeftMoney, "field 'cbLeftMoney'");
    view.setOnClickListener(new OrderPayDebounceClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.cbUnion, "field 'cbUnion' and method 'onClick'");
    target.cbUnion = (CheckBox) finder.castView(view, R.id.cbUnion, "field 'cbUnion'");
    view.setOnClickListener(new OrderPayActionClickListener(this, target));
    // The submit button has no field, so only its listener is set here and unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new OrderPayConfirmClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are set to null; the listeners set in bind stay on the views.
    target.mTitle = null;
    target.tvOrderFreezeNeed = null;
    target.tvUserLeftMoney = null;
    target.tvForReCharge = null;
    target.cbLeftMoney = null;
    target.cbUnion = null;
  }
}
