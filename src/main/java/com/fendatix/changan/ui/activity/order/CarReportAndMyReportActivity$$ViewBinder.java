/*
 * Binds the title, the other-report container and the expandable report list of
 * CarReportAndMyReportActivity. It also routes taps on the feedback row to the activity's
 * goFeedBackCarBad method.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class CarReportAndMyReportActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.order.CarReportAndMyReportActivity>
     implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.linearReportOther, "field 'linearReportOther'");
    target.linearReportOther =
         finder.castView(view, R.id.linearReportOther, "field 'linearReportOther'");
    view = finder.findRequiredView(source, R.id.elvfsCarReport, "field 'elvfsCarReport'");
    target.elvfsCarReport = finder.castView(view, R.id.elvfsCarReport, "field 'elvfsCarReport'");
    // The feedback row is looked up only to attach the click handler and is not stored in a field,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.linearGoFeedBack, "method 'goFeedBackCarBad'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap starts the report screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goFeedBackCarBad();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.linearReportOther = null;
    target.elvfsCarReport = null;
  }
}
