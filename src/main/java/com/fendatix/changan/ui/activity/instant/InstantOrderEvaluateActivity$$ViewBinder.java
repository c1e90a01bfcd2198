/*
 * Connects the evaluation screen's fields to its layout. bind looks up each required view by id in
 * the source through the Finder, casts it to the field's type and stores it on the target. It also
 * gives the submit button a click listener that calls submitEvaluate. unbind clears the same seven
 * fields so the target stops holding those views, so bind must run before any field is used.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class InstantOrderEvaluateActivity$$ViewBinder<T extends InstantOrderEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCarView'");
    target.ivCarView = finder.castView(view, R.id.iv_car, "field 'ivCarView'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_reward_tips, "field 'tvRewardTips'");
    target.tvRewardTips = finder.castView(view, R.id.tv_evaluate_reward_tips, "field 'tvRewardTips'");
    view = finder.findRequiredView(source, R.id.ratingView, "field 'ratingView'");
    target.ratingView = finder.castView(view, R.id.ratingView, "field 'ratingView'");
    // The description names both the field and the click method, so a missing btnSure view reports
    // both in its error.
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'submitEvaluate'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    // DebouncingOnClickListener ignores further clicks that arrive before its reset runs, so a
    // fast double tap does not submit the evaluation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitEvaluate();
      }
    });
    view = finder.findRequiredView(source, R.id.banner_share, "field 'shareBanner'");
    // shareBanner is declared as a plain View, so the found view is stored without a cast.
    target.shareBanner = view;
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set on btnSure stays on that view.
    target.mTitle = null;
    target.ivCarView = null;
    target.tvTips = null;
    target.tvRewardTips = null;
    target.ratingView = null;
    target.btnSure = null;
    target.shareBanner = null;
  }
}
