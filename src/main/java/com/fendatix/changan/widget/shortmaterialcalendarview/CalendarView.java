package com.fendatix.changan.widget.shortmaterialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The day grid of one month, a week a row starting on Sunday. Each day cell shows what the
 * calendar's {@link CalendarDayDecorator} gives for it; a tap on an enabled day goes back to the
 * calendar.
 */
public class CalendarView extends LinearLayout implements View.OnClickListener {

    /** Gives the look of a day, or null for the plain look. */
    public interface CalendarDayDecorator {
        CalendarDayStyle decorate(CalendarDay day);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#FFE0F2E9");

    private final MaterialCalendarView calendarView;

    CalendarView(Context context, MaterialCalendarView calendarView) {
        super(context);
        this.calendarView = calendarView;
        setOrientation(VERTICAL);
    }

    /** Draws the month of the given day again, from the calendar's current state. */
    void show(CalendarDay month) {
        removeAllViews();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(month.getYear(), month.getMonth(), 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(7);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            if (cell >= offset) {
                bindDay(dayView, CalendarDay.from(month.getYear(), month.getMonth(), cell - offset + 1));
            }
            row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void bindDay(TextView dayView, CalendarDay day) {
        CalendarDayStyle descriptor = calendarView.decorate(day);
        boolean enabled = calendarView.isInDateRange(day) && (descriptor == null || descriptor.enabled);
        String text = descriptor == null || descriptor.label == null ? String.valueOf(day.getDay()) : descriptor.label;
        if (descriptor != null && descriptor.price != null) {
            text += "\n" + descriptor.price;
        }
        dayView.setText(text);
        if (descriptor != null && descriptor.textColor != 0) {
            dayView.setTextColor(ContextCompat.getColor(getContext(), descriptor.textColor));
        }
        if (calendarView.isDateSelected(day)) {
            dayView.setBackgroundColor(SELECTED_COLOR);
        }
        dayView.setTag(day);
        dayView.setEnabled(enabled);
        if (enabled) {
            dayView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        calendarView.onDayClicked((CalendarDay) v.getTag());
    }
}
