package com.fendatix.changan.widget.shortmaterialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The month calendar of the short rent screens: a title with the month shown, the week day names
 * and the day grid. Days outside the date range can't be tapped; a tap on another day goes to
 * the {@link DateSelectListener}, which marks days with
 * {@link #setDateSelected(CalendarDay, boolean)}. The range runs from today to a year on.
 */
public class MaterialCalendarView extends LinearLayout {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView titleView;
    private final CalendarView monthView;
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private CalendarDay currentMonth;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private DateSelectListener dateListener;
    private MonthChangedListener monthListener;
    private CalendarView.CalendarDayDecorator decorator;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout week = new LinearLayout(context);
        week.setWeightSum(WEEK_DAYS.length);
        for (String name : WEEK_DAYS) {
            TextView dayName = new TextView(context);
            dayName.setGravity(Gravity.CENTER);
            dayName.setText(name);
            week.addView(dayName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = new CalendarView(context, this);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        minimumDate = CalendarDay.today();
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, 1);
        maximumDate = CalendarDay.from(max);
        currentMonth = CalendarDay.today();
        invalidateDecorators();
    }

    public void setOnDateChangedListener(DateSelectListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(MonthChangedListener listener) {
        monthListener = listener;
    }

    public void setRecentInfoListener(CalendarView.CalendarDayDecorator decorator) {
        this.decorator = decorator;
    }

    /** Draws the shown month again, asking the decorator for each day. */
    public void invalidateDecorators() {
        titleView.setText(currentMonth.getYear() + "年" + (currentMonth.getMonth() + 1) + "月");
        monthView.show(currentMonth);
    }

    /** New day prices: the days are drawn again, their labels coming from the decorator. */
    public void setRecentPrice(List<String> prices) {
        invalidateDecorators();
    }

    public void setDateSelected(CalendarDay day, boolean selected) {
        selectedDates.remove(day);
        if (selected) {
            selectedDates.add(day);
        }
        invalidateDecorators();
    }

    /** The last day marked selected, or null. */
    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    /** Shows the month of the given day. */
    public void setCurrentDate(CalendarDay day) {
        boolean changed = day.getYear() != currentMonth.getYear() || day.getMonth() != currentMonth.getMonth();
        currentMonth = day;
        invalidateDecorators();
        if (changed && monthListener != null) {
            monthListener.onMonthChanged(this, day);
        }
    }

    public CalendarDay getMinimumDate() {
        return minimumDate;
    }

    public CalendarDay getMaximumDate() {
        return maximumDate;
    }

    CalendarDayStyle decorate(CalendarDay day) {
        return decorator == null ? null : decorator.decorate(day);
    }

    boolean isInDateRange(CalendarDay day) {
        return day.isInRange(minimumDate, maximumDate);
    }

    boolean isDateSelected(CalendarDay day) {
        return selectedDates.contains(day);
    }

    void onDayClicked(CalendarDay day) {
        if (dateListener != null) {
            dateListener.onDateClick(this, day, !isDateSelected(day));
        }
    }
}
