/*
 * Binds the title bar and the review-filter radio group of AllTestCarEvaluateActivity with
 * ButterKnife, after the parent list binder has bound its own views, and nulls both fields again
 * on unbind.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;

public class AllTestCarEvaluateActivity$$ViewBinder<T extends AllTestCarEvaluateActivity> extends RxLceeListActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.<CustomTitleView>castView(view, R.id.view_title, "field 'mTitle'");
    // The radio group is required too; showEvaluateReviews adds its filter buttons into it, so a
    // layout without unit_option_radiogroup fails here at bind time.
    view = finder.findRequiredView(source, R.id.unit_option_radiogroup, "field 'unitOptionRadioGroup'");
    target.unitOptionRadioGroup = finder.<FlowRadioGroup>castView(view, R.id.unit_option_radiogroup, "field 'unitOptionRadioGroup'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTitle = null;
    target.unitOptionRadioGroup = null;
  }
}
