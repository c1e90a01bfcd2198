/*
 * Binds the calendar screen's views into an activity and routes its quick-pick buttons to it. bind
 * looks up seven views by resource id, stores each in the matching field, and gives the five
 * quick-pick labels click listeners that all call the activity's onClick. unbind later clears
 * those same seven fields. bind must run before the activity reads any of these fields, because
 * until then they stay null.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.materialcalendarview.MaterialCalendarView;

public class SelectTimeFromCalendarActivity$$ViewBinder<T extends SelectTimeFromCalendarActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is fetched as required and cast to the field's declared type. The quoted
     * description string is what ButterKnife reports if the id is missing from the layout or the
     * cast fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.calendarView, "field 'widget'");
        target.widget = finder.castView(view, R.id.calendarView, "field 'widget'");
        view = finder.findRequiredView(source, R.id.linearForFastCheckDate, "field 'linearForFastCheckDate'");
        target.linearForFastCheckDate = finder.castView(view, R.id.linearForFastCheckDate, "field 'linearForFastCheckDate'");
        view = finder.findRequiredView(source, R.id.tvForFastCheck30, "field 'tvForFastCheck30' and method 'onClick'");
        target.tvForFastCheck30 = finder.castView(view, R.id.tvForFastCheck30, "field 'tvForFastCheck30'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. Only the
        // first tap goes on to the activity's onClick, and the activity's switch on the view id
        // decides the number of days.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as the 30-day label. Only the resource id and the target field differ, and
        // the listener goes to the same onClick.
        view = finder.findRequiredView(source, R.id.tvForFastCheck60, "field 'tvForFastCheck60' and method 'onClick'");
        target.tvForFastCheck60 = finder.castView(view, R.id.tvForFastCheck60, "field 'tvForFastCheck60'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvForFastCheck90, "field 'tvForFastCheck90' and method 'onClick'");
        target.tvForFastCheck90 = finder.castView(view, R.id.tvForFastCheck90, "field 'tvForFastCheck90'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvForFastCheck180, "field 'tvForFastCheck180' and method 'onClick'");
        target.tvForFastCheck180 = finder.castView(view, R.id.tvForFastCheck180, "field 'tvForFastCheck180'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvForFastCheck365, "field 'tvForFastCheck365' and method 'onClick'");
        target.tvForFastCheck365 = finder.castView(view, R.id.tvForFastCheck365, "field 'tvForFastCheck365'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears only the field references. The click listeners set in bind stay attached to the views
     * themselves.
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
