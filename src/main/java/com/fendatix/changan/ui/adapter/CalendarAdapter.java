/*
 * Builds a month grid of Calendar cells for a RecyclerView and colours each cell relative to
 * today. buildDays fills days with trailing days of the previous month, every day of the displayed
 * month and leading days of the next month, so the cell count is a multiple of 7. onBindViewHolder
 * reads today, displayMonth and marks to pick colours, backgrounds and mark text. buildDays resets
 * this shared state, so a new display date must be rebuilt before the adapter notifies, as
 * setDisplayDate does. marks are indexed by day offset from today.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.utils.DateUtils;
import com.fendatix.changan.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {

    /**
     * Captured again on every buildDays; onBindViewHolder measures each cell's offset from it.
     */
    private Calendar today;
    private int currentYear;
    private int todayMonth;
    private int todayDay;
    /**
     * Month of the grid as DateUtils.getMonth reports it; cells from other months are compared
     * against it and dimmed.
     */
    private int displayMonth;

    /**
     * Fully transparent, so non-today cells show the parent background.
     */
    private int defaultBgColor = Color.parseColor("#00000000");
    private int dimTextColor = Color.parseColor("#88404040");
    private int textColor = Color.parseColor("#404040");
    private int selectedColor = Color.parseColor("#E9613B");

    private Context context;
    private List<Calendar> days;
    private Calendar displayDate;
    private List<String> marks;

    /**
     * Mutates displayDate in place: it ends on day 1 of the displayed month. Because the
     * constructor and setDisplayDate store the caller's Calendar reference, the caller's object
     * moves too.
     */
    private void buildDays() {
        if (days == null) days = new ArrayList<>(); else days.clear();
        displayDate.set(Calendar.DAY_OF_MONTH, 1); // 设置成月的第一天
        today = Calendar.getInstance();
        currentYear = DateUtils.getYear(today);
        todayMonth = DateUtils.getMonth(today);
        todayDay = DateUtils.getDayOfMonth(today);
        displayMonth = DateUtils.getMonth(displayDate);

        // 获取该月第一天是周几
        int firstDayOfWeek = displayDate.get(Calendar.DAY_OF_WEEK) - 1;
        if (firstDayOfWeek != 0) {
            // 计算上月有几天属于本月月历
            displayDate.add(Calendar.MONTH, -1);
            // With a 30-day previous month and 3 leading cells, beforeDays is 27, so the cells
            // become 28, 29 and 30.
            int beforeDays = DateUtils.maxDayOfMonth(displayDate) - firstDayOfWeek;
            // 添加上月属于本月的日期
            for (int i = 1; i <= firstDayOfWeek; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, beforeDays + i);
                calendar.set(Calendar.MONTH, DateUtils.getMonth(displayDate) - 1); // 月份跟数组索引相差1
                days.add(calendar);
            }
            // Moves back to the displayed month so the loop below counts its days.
            displayDate.add(Calendar.MONTH, 1);
        }

        // 添加本月日期
        for (int i = 1, count = DateUtils.maxDayOfMonth(displayDate); i <= count; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, i);
            calendar.set(Calendar.MONTH, DateUtils.getMonth(displayDate) - 1);
            calendar.set(Calendar.YEAR, DateUtils.getYear(displayDate));
            days.add(calendar);
        }

        // 补足剩余空格
        int remaining = (days.size() % 7);
        int last = 7 - remaining;
        if (7 != last) {
            displayDate.add(Calendar.MONTH, 1);
            for (int i = 1; i <= last; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, i);
                calendar.set(Calendar.MONTH, DateUtils.getMonth(displayDate) - 1);
                calendar.set(Calendar.YEAR, DateUtils.getYear(displayDate));

                days.add(calendar);
            }
            displayDate.add(Calendar.MONTH, -1);
        }
    }

    @Override
    public int getItemCount() {
        // buildDays runs in the constructor, so this is zero only if the list is empty.
        return days == null ? 0 : days.size();
    }

    public CalendarAdapter(Context context) {
        this(context, null);
    }

    public CalendarAdapter(Context context, Calendar displayDate) {
        this(context, displayDate, null);
    }

    @Override
    @NonNull
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CalendarViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_dialog_canlendar, parent, false));
    }

    /**
     * A null displayDate means the current month; null marks means no cell shows a mark.
     */
    public CalendarAdapter(Context context, Calendar displayDate, List<String> marks) {
        this.context = context;
        // 获取一个月的日历
        if (displayDate == null) this.displayDate = Calendar.getInstance();
        else this.displayDate = displayDate;
        this.marks = marks;
        buildDays();
    }


    /**
     * The grid is rebuilt before notifyDataSetChanged so the rebind reads the new days.
     */
    public void setDisplayDate(Calendar displayDate) {
        if (displayDate == null) this.displayDate = Calendar.getInstance();
        else this.displayDate = displayDate;
        buildDays();
        notifyDataSetChanged();
    }

    /**
     * Only rebinds; the day grid and today stay as they were.
     */
    public void setMarks(List<String> marks) {
        this.marks = marks;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        Calendar day = days.get(position);
        int dayOfMonth = DateUtils.getDayOfMonth(day);
        holder.dayText.setText(String.valueOf(dayOfMonth));
        int month = DateUtils.getMonth(day);

        // The offset selects the mark: marks.get(0) labels today, marks.get(1) tomorrow. Past days
        // and days beyond the list get INVISIBLE, which keeps the cell height.
        int delta = DateUtils.daysBetween(today, day);
        if (marks != null && delta >= 0 && delta < marks.size()) {
            holder.markText.setVisibility(View.VISIBLE);
            holder.markText.setText(FormatUtils.trimTrailingZeros(marks.get(delta)));
        } else {
            holder.markText.setVisibility(View.INVISIBLE);
        }
        // Full colour only for days of the displayed month from today on; earlier days and days
        // from neighbouring months are dimmed.
        if ((displayMonth == month) && (delta >= 0)) {
            holder.dayText.setTextColor(textColor);
        } else {
            holder.dayText.setTextColor(dimTextColor);
        }

        // Today's cell gets the selected background and highlighted mark colour whichever month is
        // displayed.
        if ((DateUtils.getYear(day) == currentYear) &&
                todayMonth == month &&
                todayDay == dayOfMonth) {
            holder.container.setBackgroundResource(R.mipmap.dialog_canlendar_select);
            holder.markText.setTextColor(selectedColor);
        } else {
            holder.container.setBackgroundColor(defaultBgColor);
            holder.markText.setTextColor(dimTextColor);
        }
    }

    /**
     * Caches the container, day number and mark views of one grid cell.
     */
    public class CalendarViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;

        TextView dayText;
        TextView markText;

        public CalendarViewHolder(View root) {
            super(root);
            container = (LinearLayout) root.findViewById(R.id.itemBack);
            dayText = (TextView) root.findViewById(R.id.itemName);
            markText = (TextView) root.findViewById(R.id.itemMaker);
        }
    }
}
