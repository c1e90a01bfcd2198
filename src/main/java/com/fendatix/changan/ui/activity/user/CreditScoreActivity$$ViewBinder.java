/*
 * Wires views from the credit score layout into the matching fields of a CreditScoreActivity, and
 * later drops those references. bind finds each required view by id in the given source, casts it
 * to the field's type and assigns it. It also attaches click listeners to two of those views.
 * unbind nulls every field that bind set, so it belongs after bind, once the views are no longer
 * needed.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class CreditScoreActivity$$ViewBinder<T extends CreditScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call acts on the view found
    // just before it.
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so the
    // layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvCreditNum, "field 'tvCreditNum'");
    target.tvCreditNum = finder.castView(view, R.id.tvCreditNum, "field 'tvCreditNum'");
    view = finder.findRequiredView(source, R.id.tvCreditLevelName, "field 'tvCreditLevelName'");
    target.tvCreditLevelName = finder.castView(view, R.id.tvCreditLevelName, "field 'tvCreditLevelName'");
    // The description names both a field and a click method because this view also gets a listener
    // two lines below.
    view = finder.findRequiredView(source, R.id.tvCreditHistory, "field 'tvCreditHistory' and method 'onViewClicked'");
    target.tvCreditHistory = finder.castView(view, R.id.tvCreditHistory, "field 'tvCreditHistory'");
    // The listener is built from this binder and the target and goes on the history text view,
    // matching the activity's onViewClicked binding.
    view.setOnClickListener(new CreditScoreViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.progressCreditScore, "field 'progressCreditScore'");
    target.progressCreditScore = finder.castView(view, R.id.progressCreditScore, "field 'progressCreditScore'");
    view = finder.findRequiredView(source, R.id.tvCreditTime, "field 'tvCreditTime'");
    target.tvCreditTime = finder.castView(view, R.id.tvCreditTime, "field 'tvCreditTime'");
    view = finder.findRequiredView(source, R.id.rvCreditScoreRule, "field 'rvCreditScoreRule'");
    target.rvCreditScoreRule = finder.castView(view, R.id.rvCreditScoreRule, "field 'rvCreditScoreRule'");
    view = finder.findRequiredView(source, R.id.rvCreditScoreLevel, "field 'rvCreditScoreLevel'");
    target.rvCreditScoreLevel = finder.castView(view, R.id.rvCreditScoreLevel, "field 'rvCreditScoreLevel'");
    view = finder.findRequiredView(source, R.id.llRule, "field 'llRule'");
    target.llRule = finder.castView(view, R.id.llRule, "field 'llRule'");
    view = finder.findRequiredView(source, R.id.llLevel, "field 'llLevel'");
    target.llLevel = finder.castView(view, R.id.llLevel, "field 'llLevel'");
    view = finder.findRequiredView(source, R.id.equityText, "field 'equityText'");
    target.equityText = finder.castView(view, R.id.equityText, "field 'equityText'");
    view = finder.findRequiredView(source, R.id.creditPoints, "field 'creditPoints'");
    target.creditPoints = finder.castView(view, R.id.creditPoints, "field 'creditPoints'");
    // As with the history view, this lookup's view receives a listener right after its field is
    // assigned.
    view = finder.findRequiredView(source, R.id.equityDetail, "field 'equityDetail' and method 'onEquityClick'");
    target.equityDetail = finder.castView(view, R.id.equityDetail, "field 'equityDetail'");
    // This listener goes on the equity panel, matching the activity's onEquityClick binding.
    view.setOnClickListener(new CreditScoreEquityClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Clears the same thirteen fields bind assigned; the listeners set on the views are not
    // removed here.
    target.mTitle = null;
    target.tvCreditNum = null;
    target.tvCreditLevelName = null;
    target.tvCreditHistory = null;
    target.progressCreditScore = null;
    target.tvCreditTime = null;
    target.rvCreditScoreRule = null;
    target.rvCreditScoreLevel = null;
    target.llRule = null;
    target.llLevel = null;
    target.equityText = null;
    target.creditPoints = null;
    target.equityDetail = null;
  }
}
