/*
 * Lets the user pick a new return date on a calendar for an existing long rental order, and then a
 * time of day in a dialog. init reads the extras written by newIntent and parses the disabled
 * dates and daily prices. It also wires this activity and helper listener objects into the
 * calendar, sets the visible month range, and turns the current take and return times into day
 * values. Each tap goes through onDateSelected, which checks the day against the current return
 * day, a 29-day limit and the disabled list. A valid day opens showTimePicker, whose buttons hand
 * off to the submit and cancel listener objects.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.longrent.presenter.SubmitFormPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.longrent.LongRentBaseView;
import com.fendatix.changan.widget.TimePickerForHour;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.changan.widget.materialcalendarview.CalendarUtils;
import com.fendatix.changan.widget.materialcalendarview.DateSelectionListener;
import com.fendatix.changan.widget.materialcalendarview.MaterialCalendarView;
import com.fendatix.changan.widget.materialcalendarview.MonthChangedListener;
import com.gyf.barlibrary.ImmersionBar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 长租选择续约时间
 */
public class SelectContinueTimeFromCalendarActivity extends
        DkBaseActivity<LongRentBaseView, SubmitFormPresenter> implements DateSelectionListener,
        MonthChangedListener, LongRentBaseView {
    /**
     * Used only by formatSelectedDate, with the default locale's date style.
     */
    private static final DateFormat dateFormat = SimpleDateFormat.getDateInstance();

    @Bind(R.id.calendarView)
    MaterialCalendarView widget;

    /**
     * 租车订单id
     */
    long rentOrderId;
    /**
     * Anchor for maxDay; init sets it to today when it is still null.
     */
    CalendarDay baseDay;
    /**
     * 最大可选日期
     */
    CalendarDay maxDay;
    /**
     * Only year, month and day are kept; this is the anchor for the 29-day continuation limit in
     * onDateSelected.
     */
    CalendarDay takeDay;
    /**
     * A selectable day must fall strictly after this day.
     */
    CalendarDay returnDay;
    /**
     * 预订月份日租价格信息
     */
    List<String> recentPrices;
    CalendarDay selectedDay;
    /**
     * Reset on every accepted tap to midnight of the chosen day and handed to the time picker and
     * submit listener.
     */
    Calendar selectedCalendar;
    /**
     * Stays null when the disabledDate extra is empty; isDisabledDay accepts that.
     */
    ArrayList<CalendarDay> disabledDays;
    private String takeTime;
    private String returnTime;
    /**
     * init overwrites this and the close time with the intent extras of the same names.
     */
    private String returnOpenTime = "8:00";
    private String returnCloseTime = "19:00";
    private String dailyPrice;

    /**
     * Returns the current selection in dateFormat's style, or a fixed placeholder text when
     * nothing is selected.
     */
    private String formatSelectedDate() {
        CalendarDay date = widget.getSelectedDate();
        if (date == null) {
            return "No Selection";
        } else {
            return dateFormat.format(date.getDate());
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);


        //1.Status Bar Color Change
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.green_main_color)
                .fitsSystemWindows(false).init();

        // Keys match the ones written in newIntent; a missing order id reads as 0.
        this.rentOrderId = getIntent().getLongExtra("longRentOrderId", 0);
        this.takeTime = getIntent().getStringExtra("takeTime");
        this.returnTime = getIntent().getStringExtra("returnTime");
        this.returnOpenTime = getIntent().getStringExtra("returnOpenTime");
        this.returnCloseTime = getIntent().getStringExtra("returnCloseTime");
        this.dailyPrice = getIntent().getStringExtra("dailyPrice");

        // Expected as comma-separated entries in yyyyMMdd form. Each entry that parses becomes a
        // CalendarDay, and an entry that fails to parse is printed and skipped.
        String disabledDate = getIntent().getStringExtra("disabledDate");
        if (!TextUtils.isEmpty(disabledDate)) {
            this.disabledDays = new ArrayList<>();
            if (disabledDate.indexOf(",") != 1) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                Date date;
                String[] d_arrays = disabledDate.split(",");
                for (int i = 0; i < d_arrays.length; i++) {
                    try {
                        date = simpleDateFormat.parse(d_arrays[i]);
                        Calendar tC = Calendar.getInstance();
                        tC.setTime(date);
                        CalendarDay tCD = CalendarDay.from(tC);
                        // Today's date is never put in the disabled list, so it cannot be rejected
                        // as disabled.
                        if (!CalendarDay.today().equals(tCD)) {
                            this.disabledDays.add(tCD);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                Date date;
                try {
                    date = simpleDateFormat.parse(disabledDate);
                    Calendar tC = Calendar.getInstance();
                    tC.setTime(date);
                    CalendarDay tCD = CalendarDay.from(tC);
                    if (!CalendarDay.today().equals(tCD)) {
                        this.disabledDays.add(tCD);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        if (null == this.baseDay) {
            this.baseDay = CalendarDay.today();
        }
        //最大可选日期
        this.maxDay = CalendarDay.from(this.baseDay.getCalendar());
        Calendar maxDC = maxDay.getCalendar();
        maxDC.add(Calendar.DATE, 29);
        this.maxDay = CalendarDay.from(maxDC);

        String[] pArray = null;
        // Each comma-separated dailyPrice entry gets a fixed prefix character before going to the
        // calendar. An empty dailyPrice leaves the list empty.
        this.recentPrices = new ArrayList<>();
        if (!TextUtils.isEmpty(dailyPrice)) {
            pArray = dailyPrice.split(",");
            if (pArray != null && pArray.length > 0) {
                for (int i = 0; i < pArray.length; i++) {
                    recentPrices.add("\u00A5" + pArray[i]);
                }
            }
        }

        // This activity receives the date and month callbacks, while the decorator and title-click
        // listener get the activity itself as their context.
        widget.setOnDateChangedListener(this);
        widget.setOnMonthChangedListener(this);
        widget.setRecentInfoListener(new SelectContinueTimeDecorator(this));

        widget.setOnTitleClickListener(new SelectContinueTimeConfirmListener(this));

        widget.invalidateDecorators();

        widget.setRecentPrice(this.recentPrices);

        // The visible range starts on the first of the previous month and ends three months after
        // it. Opened in May, it spans April 1 to July 1.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        int y = CalendarUtils.getYear(calendar);
        int m = CalendarUtils.getMonth(calendar);
        CalendarDay minDate = CalendarDay.from(y, m, 1);
        CalendarDay maxDate = CalendarDay.from(y, m, 1);
        maxDate.getCalendar().add(Calendar.MONTH, 3);
        maxDate = CalendarDay.from(maxDate.getCalendar());
        widget.setDateRange(minDate, maxDate);

        // takeTime and returnTime must match this pattern; only their calendar day is used below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date startD = null;
        Date endD = null;
        try {
            startD = sdf.parse(this.takeTime);
            endD = sdf.parse(this.returnTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar stc = Calendar.getInstance();
        stc.setTime(startD);
        Calendar etc = Calendar.getInstance();
        etc.setTime(endD);
        // Calendar.MONTH is zero-based, as in the other CalendarDay.from(y, m, d) calls here; this
        // is why onDateSelected adds 1 when showing a month.
        takeDay = CalendarDay.from(stc.get(Calendar.YEAR), stc.get(Calendar.MONTH),
                stc.get(Calendar.DAY_OF_MONTH));
        returnDay = CalendarDay.from(etc.get(Calendar.YEAR), etc.get(Calendar.MONTH),
                etc.get(Calendar.DAY_OF_MONTH));

        // The refresh runs 400 ms later on the calendar view's message queue, after init has
        // returned.
        widget.postDelayed(new SelectContinueTimeRefreshTask(this), 400);

        // The back button's click is handled by a separate listener object holding this activity.
        findViewById(R.id.btnGoBack).setOnClickListener(new SelectContinueTimeFinishListener(this));
    }

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected SubmitFormPresenter createPresenter() {
        return new SubmitFormPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_time_from_calendar;
    }

    /**
     * Builds the launch intent with the global application context. Every key here must match the
     * one init reads.
     */
    public static Intent newIntent(long longRentOrderId, String takeTime, String returnTime,
                                   String returnOpenTime, String returnCloseTime, String dailyPrice,
                                   String disabledDate) {
        Intent i = new Intent(GlobalContext.getInstance(),
                SelectContinueTimeFromCalendarActivity.class);
        i.putExtra("longRentOrderId", longRentOrderId);
        i.putExtra("takeTime", takeTime);
        i.putExtra("returnTime", returnTime);
        i.putExtra("returnOpenTime", returnOpenTime);
        i.putExtra("returnCloseTime", returnCloseTime);
        i.putExtra("dailyPrice", dailyPrice);
        i.putExtra("disabledDate", disabledDate);
        return i;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
    }

    /**
     * Checks run in order. First, a day before today or not after returnDay is rejected. Next, a
     * day beyond takeDay plus 29 is rejected with a toast naming that limit. Finally, a disabled
     * day is rejected. A day that passes all checks opens the time picker. Every path returns
     * false. For example, with take on day 1 and return on day 10 of a 31-day month, days up to 10
     * and day 31 are refused, and days 11 to 30 open the picker.
     */
    @Override
    public boolean onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date, boolean selected) {
        // The limit is counted from takeDay, not from maxDay.
        CalendarDay maxCD = CalendarDay.from(takeDay.getDate());
        Calendar maxCal = maxCD.getCalendar();
        maxCal.add(Calendar.DATE, 29);
        maxCD = CalendarDay.from(maxCal);
        if (date.isBefore(CalendarDay.today()) || !date.isAfter(returnDay)) {
            Toast.makeText(getApplicationContext(), "\u7EED\u7EA6\u65F6\u95F4\u4E0D\u5408\u7406",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        if (date.isAfter(maxCD)) {
            Toast.makeText(getApplicationContext(), "\u6700\u591A\u53EF\u7EED\u79DF\u5230\u7684\u65E5\u671F\u4E3A:"
                    + (maxCD.getMonth() + 1) + "\u6708" + maxCD.getDay() + "\u65E5", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (this.isDisabledDay(date)) {
                Toast.makeText(this, "\u6B64\u65F6\u95F4\u4E0D\u53EF\u8FD8\u8F66", Toast.LENGTH_LONG).show();
                return false;
            }
            // Sets the year, month, day and 00:00:00; milliseconds keep the value from
            // getInstance.
            selectedCalendar = Calendar.getInstance();
            selectedCalendar.set(date.getYear(), date.getMonth(), date.getDay(), 0, 0, 0);
            showTimePicker(selectedCalendar, date, returnOpenTime, returnCloseTime);
            return false;
        }
    }

    /**
     * Compares by toString, so two days match when their string forms are equal. A null or empty
     * list gives false.
     */
    private boolean isDisabledDay(CalendarDay date) {
        if (null != this.disabledDays && this.disabledDays.size() > 0) {
            for (int i = 0; i < this.disabledDays.size(); i++) {
                if (date.toString().equals(this.disabledDays.get(i).toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The dialog cannot be dismissed by cancelling, so it closes only through its own buttons. The
     * picker gets a duration of 15, the open and close bounds, and the selected day's calendar
     * before its wheel is built.
     */
    private void showTimePicker(Calendar selectedCalendar, CalendarDay date, String returnOpenTime,
                                String returnCloseTime) {
        MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.dialog_hour_minute_layout,
                true).cancelable(false).build();

        View view = dialog.getCustomView();
        TimePickerForHour picker = (TimePickerForHour) view.findViewById(R.id.timePicker);
        picker.setDur(15);
        picker.setOpenTime(returnOpenTime);
        picker.setCloseTime(returnCloseTime);
        picker.setupWheel(selectedCalendar, null);
        TextView tvTimeTitle = (TextView) view.findViewById(R.id.tvTimeTitle);
        Button btnDialogSure = (Button) view.findViewById(R.id.btnDialogSure);
        Button btnDialogCancel = (Button) view.findViewById(R.id.btnDialogCancel);

        tvTimeTitle.setText("\u7EED\u8BA2\u65F6\u95F4");

        // The submit listener receives the picker, bounds, selected calendar, day and dialog. The
        // cancel listener only needs the activity and the dialog.
        btnDialogSure.setOnClickListener(new SelectContinueTimeSubmitListener(this,
                picker, returnOpenTime, returnCloseTime, selectedCalendar, date, dialog));
        btnDialogCancel.setOnClickListener(new SelectContinueTimeCancelListener(this, dialog));
        dialog.show();
    }
}
