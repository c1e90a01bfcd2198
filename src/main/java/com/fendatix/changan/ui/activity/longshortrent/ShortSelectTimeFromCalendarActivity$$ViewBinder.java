/*
 * Looks up each required view of the short calendar screen by id, casts it into the matching field
 * of the activity, and gives each of the five shortcut views its own click listener. Each listener
 * is built with this binder and the activity. findRequiredView throws when an id is absent, and
 * the quoted field text goes into that error message. unbind nulls each field that bind set, but
 * it leaves the listeners attached to the views.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class ShortSelectTimeFromCalendarActivity$$ViewBinder<T extends ShortSelectTimeFromCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'widget'");
    target.widget = finder.castView(view, R.id.calendarView, "field 'widget'");
    view = finder.findRequiredView(source, R.id.linearForFastCheckDate, "field 'linearForFastCheckDate'");
    target.linearForFastCheckDate = finder.castView(view, R.id.linearForFastCheckDate, "field 'linearForFastCheckDate'");
    // The description mentions both the field and the onClick method, because this view is both
    // stored and wired for clicks.
    view = finder.findRequiredView(source, R.id.tvForFastCheck30, "field 'tvForFastCheck30' and method 'onClick'");
    target.tvForFastCheck30 = finder.castView(view, R.id.tvForFastCheck30, "field 'tvForFastCheck30'");
    // Which activity call each shortcut triggers is decided inside its listener class, not in this
    // binder.
    view.setOnClickListener(new ShortSelectFromClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvForFastCheck60, "field 'tvForFastCheck60' and method 'onClick'");
    target.tvForFastCheck60 = finder.castView(view, R.id.tvForFastCheck60, "field 'tvForFastCheck60'");
    view.setOnClickListener(new ShortSelectTimeBinderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvForFastCheck90, "field 'tvForFastCheck90' and method 'onClick'");
    target.tvForFastCheck90 = finder.castView(view, R.id.tvForFastCheck90, "field 'tvForFastCheck90'");
    view.setOnClickListener(new ShortSelectTimeCalendarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvForFastCheck180, "field 'tvForFastCheck180' and method 'onClick'");
    target.tvForFastCheck180 = finder.castView(view, R.id.tvForFastCheck180, "field 'tvForFastCheck180'");
    view.setOnClickListener(new ShortSelectTimeConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvForFastCheck365, "field 'tvForFastCheck365' and method 'onClick'");
    target.tvForFastCheck365 = finder.castView(view, R.id.tvForFastCheck365, "field 'tvForFastCheck365'");
    view.setOnClickListener(new ShortSelectTimeCancelClickListener(this, target));
  }

  /**
   * Nulling the fields drops the activity's references to views from a layout that is going away.
   * Any field access after this sees null.
   */
  @Override public void unbind(T target) {
    target.widget = null;
    target.linearForFastCheckDate = null;
    target.tvForFastCheck30 = null;
    target.tvForFastCheck60 = null;
    target.tvForFastCheck90 = null;
    target.tvForFastCheck180 = null;
    target.tvForFastCheck365 = null;
  }
}
