/*
 * ButterKnife binder for the cost details dialog. bind looks up the title, the cost row container
 * and the amount view by id and casts each into the matching target field, and unbind clears those
 * fields.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class UsingCostDetailsDialog$$ViewBinder<T extends UsingCostDetailsDialog>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing. The quoted field name is used only in that
    // error message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleView'");
    target.tvTitleView = finder.castView(view, R.id.tv_title, "field 'tvTitleView'");
    view = finder.findRequiredView(source, R.id.ll_cost, "field 'llCostContainer'");
    target.llCostContainer = finder.castView(view, R.id.ll_cost, "field 'llCostContainer'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmountView'");
    target.tvAmountView = finder.castView(view, R.id.tv_amount, "field 'tvAmountView'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitleView = null;
    target.llCostContainer = null;
    target.tvAmountView = null;
  }
}
