/*
 * Binds the activity's calendar field to the view with id calendarView and clears it again on
 * unbind.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.materialcalendarview.MaterialCalendarView;

public class SelectContinueTimeFromCalendarActivity$$ViewBinder<T extends SelectContinueTimeFromCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the inflated layout lacks this id, so the layout must contain the
    // calendar before binding.
    view = finder.findRequiredView(source, R.id.calendarView, "field 'widget'");
    target.widget = finder.castView(view, R.id.calendarView, "field 'widget'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field in unbind drops the activity's reference to the view.
    target.widget = null;
  }
}
