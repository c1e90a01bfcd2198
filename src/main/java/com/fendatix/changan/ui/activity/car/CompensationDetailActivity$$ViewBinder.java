/*
 * Connects CompensationDetailActivity's @Bind fields to their views. bind looks up each id in the
 * source, casts the view to the field's type and assigns it. unbind sets the same five fields back
 * to null, so the activity stops referring to its views.
 */
package com.fendatix.changan.ui.activity.car;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class CompensationDetailActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.car.CompensationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field
    // description is what its error message names.
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.tvParkMoney, "field 'tvParkMoney'");
    target.tvParkMoney = finder.castView(view, R.id.tvParkMoney, "field 'tvParkMoney'");
    view = finder.findRequiredView(source, R.id.tvCompensationRedPackets, "field 'tvCompensationRedPackets'");
    target.tvCompensationRedPackets = finder.castView(view, R.id.tvCompensationRedPackets, "field 'tvCompensationRedPackets'");
    view = finder.findRequiredView(source, R.id.tvUserAllGetCompensationRedPacket, "field 'tvUserAllGetCompensationRedPacket'");
    target.tvUserAllGetCompensationRedPacket = finder.castView(view, R.id.tvUserAllGetCompensationRedPacket, "field 'tvUserAllGetCompensationRedPacket'");
    view = finder.findRequiredView(source, R.id.linearCompensationInstruction, "field 'linearCompensationInstruction'");
    target.linearCompensationInstruction = finder.castView(view, R.id.linearCompensationInstruction, "field 'linearCompensationInstruction'");
  }

  /**
   * Must clear every field that bind sets; a field added to one method needs a matching line in
   * the other.
   */
  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.tvParkMoney = null;
    target.tvCompensationRedPackets = null;
    target.tvUserAllGetCompensationRedPacket = null;
    target.linearCompensationInstruction = null;
  }
}
