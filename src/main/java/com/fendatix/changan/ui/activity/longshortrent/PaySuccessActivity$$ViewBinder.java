/*
 * Wires PaySuccessActivity's three view fields to the views with matching ids in the bound source,
 * and sets those fields back to null on unbind.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted field name labels that
    // error; castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvPaySuccessTxt, "field 'tvPaySuccessTxt'");
    target.tvPaySuccessTxt = finder.castView(view, R.id.tvPaySuccessTxt, "field 'tvPaySuccessTxt'");
    view = finder.findRequiredView(source, R.id.tvPayCutDownTime, "field 'tvPayCutDownTime'");
    target.tvPayCutDownTime = finder.castView(view, R.id.tvPayCutDownTime, "field 'tvPayCutDownTime'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.tvPaySuccessTxt = null;
    target.tvPayCutDownTime = null;
  }
}
