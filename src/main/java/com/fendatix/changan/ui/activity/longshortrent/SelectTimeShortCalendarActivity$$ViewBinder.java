/*
 * Connects the calendar activity to its layout: bind looks up the calendar, the quick-pick row and
 * five quick-pick text views by id in source and stores each in the target's package-private
 * field, and unbind clears those fields again. Each of the five text views also gets its own click
 * listener, built from this binder and the target. bind must run after the layout is set, because
 * every lookup is a required one.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.materialcalendarview.MaterialCalendarView;

public class SelectTimeShortCalendarActivity$$ViewBinder<T extends SelectTimeShortCalendarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with a message built from its description string when the id
   * is absent, so binding stops at the first missing view; castView then casts to the field's type
   * and uses the same description if the cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'widget'");
    target.widget = (MaterialCalendarView) finder.castView(view, R.id.calendarView, "field 'widget'");
    view = finder.findRequiredView(source, R.id.linearForFastCheckDate, "field 'linearForFastCheckDate'");
    target.linearForFastCheckDate = (LinearLayout) finder.castView(view, R.id.linearForFastCheckDate, "field 'linearForFastCheckDate'");
    view = finder.findRequiredView(source, R.id.tvForFastCheck30, "field 'tvForFastCheck30' and method 'onClick'");
    target.tvForFastCheck30 = (TextView) finder.castView(view, R.id.tvForFastCheck30, "field 'tvForFastCheck30'");
    // Each quick-pick view gets a separate listener instance that holds both this binder and the
    // target; the id description also names the onClick method.
    view.setOnClickListener(new SelectShortTimeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvForFastCheck60, "field 'tvForFastCheck60' and method 'onClick'");
    target.tvForFastCheck60 = (TextView) finder.castView(view, R.id.tvForFastCheck60, "field 'tvForFastCheck60'");
    view.setOnClickListener(new SelectShortTimeClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.tvForFastCheck90, "field 'tvForFastCheck90' and method 'onClick'");
    target.tvForFastCheck90 = (TextView) finder.castView(view, R.id.tvForFastCheck90, "field 'tvForFastCheck90'");
    view.setOnClickListener(new ShortCalendarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvForFastCheck180, "field 'tvForFastCheck180' and method 'onClick'");
    target.tvForFastCheck180 = (TextView) finder.castView(view, R.id.tvForFastCheck180, "field 'tvForFastCheck180'");
    view.setOnClickListener(new ShortCalendarClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.tvForFastCheck365, "field 'tvForFastCheck365' and method 'onClick'");
    target.tvForFastCheck365 = (TextView) finder.castView(view, R.id.tvForFastCheck365, "field 'tvForFastCheck365'");
    view.setOnClickListener(new ShortCalendarClickListener3(this, target));
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.widget = null;
    target.linearForFastCheckDate = null;
    target.tvForFastCheck30 = null;
    target.tvForFastCheck60 = null;
    target.tvForFastCheck90 = null;
    target.tvForFastCheck180 = null;
    target.tvForFastCheck365 = null;
  }
}
