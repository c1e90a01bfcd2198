/*
 * Binds the car report activity's views for ButterKnife: bind looks up each required view by id,
 * casts it into the matching target field and attaches a click listener to the feedback row, while
 * unbind clears the three fields so the activity stops holding the views.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class CarReportAndMyReportActivity1$$ViewBinder<T extends CarReportAndMyReportActivity1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed id shows up at bind time rather than later.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.linearReportOther, "field 'linearReportOther'");
    target.linearReportOther = finder.castView(view, R.id.linearReportOther, "field 'linearReportOther'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.linearGoFeedBack, "method 'goFeedBackCarBad'");
    view.setOnClickListener(new CarReportFeedbackClickListener2(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.linearReportOther = null;
    target.recyclerView = null;
  }
}
