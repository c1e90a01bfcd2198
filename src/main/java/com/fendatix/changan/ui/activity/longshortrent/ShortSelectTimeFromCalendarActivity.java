/*
 * Lets the user pick a pickup day and then a return day on a calendar, each followed by an hour
 * dialog, or jump to a fixed rental length. onCreate reads the store hours, delay, daily prices,
 * disabled dates and store type from the intent. It then builds a 30-day range from today and
 * hooks up the calendar. onDateSelected decides whether a tap is a pickup or a return and checks
 * it, then setPickedDay opens the matching hour dialog. takeCalendar and returnCalendar are the
 * shared state: a new pickup clears the return, and the shortcut buttons need takeCalendar set
 * first. The shortcut path returns both moments to the caller as millisecond extras.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.R;
import com.fendatix.changan.bean.ItemDataObject;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.TimeSlotBuilder2;
import com.fendatix.changan.widget.ShortTimePickerForHour;
import com.fendatix.changan.widget.YearMonthPicker;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.changan.widget.materialcalendarview.DateSelectionListener;
import com.fendatix.changan.widget.materialcalendarview.MaterialCalendarView;
import com.fendatix.changan.widget.materialcalendarview.MonthChangedListener;
import com.fendatix.common.base.BasePresenter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShortSelectTimeFromCalendarActivity extends DkBaseActivity implements DateSelectionListener, MonthChangedListener, View.OnClickListener {
    /**
     * This is a locale-default date format, read by getSelectedDateText.
     */
    private static final DateFormat dateFormat = SimpleDateFormat.getDateInstance();
    @Bind(R.id.calendarView)
    MaterialCalendarView widget;
    List<String> prices;
    CalendarDay rangeStart;
    CalendarDay rangeEnd;
    /**
     * In onDateSelected, takeDay and returnDay decide whether a tap means pickup or return.
     */
    CalendarDay takeDay;            //取车日
    CalendarDay selectedDay;
    private CalendarDay blockedDay;
    CalendarDay pendingDay;
    CalendarDay returnDay;           //还车日
    /**
     * setPickedDay sets these to the picked day at 00:00:00 before the hour dialog opens.
     * finishWithRentDays derives returnCalendar from takeCalendar.
     */
    Calendar takeCalendar;        //取车日
    Calendar returnCalendar;      //还车日
    @Bind(R.id.linearForFastCheckDate)
    LinearLayout linearForFastCheckDate;
    @Bind(R.id.tvForFastCheck30)
    TextView tvForFastCheck30;
    @Bind(R.id.tvForFastCheck60)
    TextView tvForFastCheck60;
    @Bind(R.id.tvForFastCheck90)
    TextView tvForFastCheck90;
    @Bind(R.id.tvForFastCheck180)
    TextView tvForFastCheck180;
    @Bind(R.id.tvForFastCheck365)
    TextView tvForFastCheck365;
    /**
     * Holds the dates that cannot be picked, parsed in onCreate from the disabledDate extra. It
     * stays null when that extra is empty, which isDisabledDay treats as no disabled days.
     */
    ArrayList<CalendarDay> disabledDays;
    /**
     * These open and close hours are kept only when the intent has no such extra.
     */
    private String takeOpenTime = "00:00";
    private String takeCloseTime = "23:00";
    private String returnOpenTime = "00:00";
    private String returnCloseTime = "23:00";
    /**
     * This is the slot step in minutes, passed to the hour picker and to TimeSlotBuilder2 when
     * checking whether today still has pickup slots.
     */
    private int durationMinutes = 15;
    private String dailyPrice;
    String placeholder = "";
    /**
     * Defaults to 2 when the intent has no storeType. Values 1 and 2 turn on the minimum and
     * maximum 90-day checks in onDateSelected.
     */
    private int storeType;

    private String getSelectedDateText() {
        CalendarDay date = widget.getSelectedDate();
        if (date == null) {
            // Returns a fixed text instead of formatting when the calendar has no selection.
            return "No Selection";
        }
        return dateFormat.format(date.getDate());
    }

    /**
     * When a pickup is chosen but no return yet, a two-button dialog asks for a return time before
     * leaving. Otherwise the screen finishes at once. onBackPressed finishes without going through
     * this check.
     */
    private void confirmExit() {
        if (takeCalendar != null && returnCalendar == null) {
            DialogHelper.showTwoListenerAlertDialog(this, "", "您还没有选择还车时间，请选择了还车时间再走！",
                    "好的", "拒绝", new ShortSelectTimeHelpClickListener(this), new CloseCalendarClickListener(this));
        } else
            finish();

    }

    /**
     * storeType 2 shows only the 30 and 60 day shortcuts. Any other value shows 90, 180 and 365.
     * This matches the 90 day limits checked in onDateSelected.
     */
    private void updateFastCheckVisibility() {
        tvForFastCheck30.setVisibility(storeType == 2 ? View.VISIBLE : View.GONE);
        tvForFastCheck60.setVisibility(storeType == 2 ? View.VISIBLE : View.GONE);
        tvForFastCheck90.setVisibility(storeType == 2 ? View.GONE : View.VISIBLE);
        tvForFastCheck180.setVisibility(storeType == 2 ? View.GONE : View.VISIBLE);
        tvForFastCheck365.setVisibility(storeType == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns true, after showing a toast asking for a pickup date, when no pickup is set yet.
     * Callers then return early, which keeps finishWithRentDays from reading a null takeCalendar.
     */
    private boolean checkTakeDateSelected() {
        if (takeCalendar == null) {
            Toast.makeText(this, "请先选择取车日期", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Stays 0 unless the intent supplies storeDelayTime. It is passed to the slot builder and to
     * the pickup hour picker.
     */
    private double storeDelayTime;



    /**
     * Each shortcut needs a pickup first, then ends the screen with a return date that many days
     * after it. Example: a pickup on 1 March at 10:00 with the 30 shortcut returns 31 March at
     * 10:00.
     */
    @OnClick({R.id.tvForFastCheck30, R.id.tvForFastCheck60, R.id.tvForFastCheck90, R.id.tvForFastCheck180, R.id.tvForFastCheck365})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvForFastCheck30:
                if (checkTakeDateSelected()) return;
                finishWithRentDays(30);
                break;
            case R.id.tvForFastCheck60:
                if (checkTakeDateSelected()) return;
                finishWithRentDays(60);
                break;
            case R.id.tvForFastCheck90:
                if (checkTakeDateSelected()) return;
                finishWithRentDays(90);
                break;
            case R.id.tvForFastCheck180:
                if (checkTakeDateSelected()) return;
                finishWithRentDays(180);
                break;
            case R.id.tvForFastCheck365:
                if (checkTakeDateSelected()) return;
                finishWithRentDays(365);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time_from_calendar_short);
        ButterKnife.bind(this);
        // The shortcut row is always shown. Which of its buttons appear is set by
        // updateFastCheckVisibility once storeType is known.
        linearForFastCheckDate.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent.getStringExtra("takeOpenTime") != null)
            takeOpenTime = intent.getStringExtra("takeOpenTime");
        if (intent.getStringExtra("takeCloseTime") != null)
            takeCloseTime = intent.getStringExtra("takeCloseTime");
        if (intent.getStringExtra("returnOpenTime") != null)
            returnOpenTime = intent.getStringExtra("returnOpenTime");
        if (intent.getStringExtra("returnCloseTime") != null)
            returnCloseTime = intent.getStringExtra("returnCloseTime");
        // The current field value is the default, so a missing extra leaves the delay at 0.
        storeDelayTime = intent.getDoubleExtra("storeDelayTime", storeDelayTime);
        dailyPrice = intent.getStringExtra("dailyPrice");
        Log.e("dailyPrice", "dailyPrice=" + dailyPrice);
        storeType = intent.getIntExtra("storeType", 2);
        updateFastCheckVisibility();

        String disabledDate = intent.getStringExtra("disabledDate");
        if (!TextUtils.isEmpty(disabledDate)) {
            disabledDays = new ArrayList<CalendarDay>();
            if (disabledDate.indexOf(",") != 1) {
                // Each piece is parsed as yyyyMMdd. A piece that fails to parse is logged and
                // skipped, and today's date is kept out of the list.
                String[] noUseDatesStr = disabledDate.split(",");
                for (int noUseDates = 0; noUseDates < noUseDatesStr.length; noUseDates++) {
                    try {
                        Date d = new SimpleDateFormat("yyyyMMdd").parse(noUseDatesStr[noUseDates]);
                        Calendar c = Calendar.getInstance();
                        c.setTime(d);
                        CalendarDay calendarDay = CalendarDay.from(c);
                        if (!CalendarDay.today().equals(calendarDay)) {
                            disabledDays.add(calendarDay);
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                // The single-value branch applies the same parsing and the same rule about today.
                try {
                    Date d = new SimpleDateFormat("yyyyMMdd").parse(disabledDate);
                    Calendar c = Calendar.getInstance();
                    c.setTime(d);
                    CalendarDay calendarDay = CalendarDay.from(c);
                    if (!CalendarDay.today().equals(calendarDay)) {
                        disabledDays.add(calendarDay);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }
        // The range covers 30 days including today, so 1 March gives 1 March to 30 March.
        if (rangeStart == null)
            rangeStart = CalendarDay.today();
        rangeEnd = CalendarDay.from(rangeStart.getCalendar());
        Calendar today = rangeEnd.getCalendar();
        today.add(Calendar.DAY_OF_MONTH, 29);//可选范围共30天
        rangeEnd = CalendarDay.from(today);

        // Each comma-separated price gets a ¥ prefix, so "120,130" becomes "¥120" and "¥130". An
        // empty extra leaves the list empty, and it is still handed to the widget.
        prices = new ArrayList<>();
        if (!TextUtils.isEmpty(dailyPrice)) {
            String[] dailyPricesStrs = dailyPrice.split(",");
            if (dailyPricesStrs != null && dailyPricesStrs.length > 0) {
                for (int i = 0; i < dailyPricesStrs.length; i++) {
                    prices.add("¥" + dailyPricesStrs[i]);
                }
            }
        }
        this.widget.setOnDateChangedListener(this);
        this.widget.setOnMonthChangedListener(this);
        widget.setRecentInfoListener(new ShortSelectTimeDayDecorator(this));
        // Decorators are recomputed once the listener is set, so the calendar reflects it from the
        // first draw.
        widget.invalidateDecorators();
        widget.setRecentPrice(prices);
        // The refresh runnable runs 400 ms later on the widget's message queue, not inside
        // onCreate.
        widget.postDelayed(new CalendarDayRefreshRunnable(this), 400L);
        findViewById(R.id.btnGoBack).setOnClickListener(new ShortSelectTimeFinishClickListener(this));
    }


    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
    }

    /**
     * Copies takeCalendar's instant, so adding days changes only returnCalendar. It sends both
     * times in milliseconds with RESULT_OK and closes the screen. It requires a non-null
     * takeCalendar.
     */
    private void finishWithRentDays(int days) {
        returnCalendar = Calendar.getInstance();
        returnCalendar.setTimeInMillis(takeCalendar.getTimeInMillis());
        returnCalendar.add(Calendar.DAY_OF_MONTH, days);

        Intent intent = new Intent();
        intent.putExtra("takeCalendar", takeCalendar.getTimeInMillis());
        intent.putExtra("returnCalendar", returnCalendar.getTimeInMillis());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Carries only the prices and disabled dates. The screen then uses its default hours, a delay
     * of 0 and storeType 2.
     */
    public static Intent createDailyPriceIntent(String dailyPrice, String disabledDate) {
        Intent intent = new Intent(GlobalContext.getInstance(), ShortSelectTimeFromCalendarActivity.class);
        intent.putExtra("dailyPrice", dailyPrice);
        intent.putExtra("disabledDate", disabledDate);
        return intent;
    }

    /**
     * The extra keys here match the ones onCreate reads. Any null time string leaves that default
     * in place.
     */
    public static Intent createFullIntent(String takeOpenTime, String takeCloseTime,
                                          String returnOpenTime, String returnCloseTime,
                                          String dailyPrice, String disabledDate, int storeType, double storeDelayTime) {
        Intent intent = new Intent(GlobalContext.getInstance(), ShortSelectTimeFromCalendarActivity.class);
        intent.putExtra("takeOpenTime", takeOpenTime);
        intent.putExtra("takeCloseTime", takeCloseTime);
        intent.putExtra("returnOpenTime", returnOpenTime);
        intent.putExtra("returnCloseTime", returnCloseTime);
        intent.putExtra("dailyPrice", dailyPrice);
        intent.putExtra("disabledDate", disabledDate);
        intent.putExtra("storeType", storeType);
        intent.putExtra("storeDelayTime", storeDelayTime);
        return intent;
    }

    /**
     * Shows a year-month picker set to the given date. Its confirm and cancel buttons are handled
     * by separate listeners that get the dialog so they can close it.
     */
    private void showDayPickerDialog(CalendarDay date) {

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_year_month_layoutshort, true)
                .build();
        View view = dialog.getCustomView();
        YearMonthPicker timePicker = (YearMonthPicker) view.findViewById(R.id.timePicker);
        timePicker.setDate(date);
        Button btnSure = (Button) view.findViewById(R.id.btnDialogSure);
        Button btnCancel = (Button) view.findViewById(R.id.btnDialogCancel);
        btnSure.setOnClickListener(new CalendarConfirmClickListener(this, timePicker, dialog));
        btnCancel.setOnClickListener(new CalendarDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Always returns false, so the widget's own selection is not used. Past dates are ignored.
     * Selection codes: 0 means no pickup yet. 1 means a return after the pickup. 2 means a tap on
     * or before the pickup while the return is missing. 3 means both are already set. Codes 0, 2
     * and 3 all restart from the pickup.
     */
    @Override
    public boolean onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date, boolean selected) {
        if (date.isBefore(CalendarDay.today())) {
            return false;
        }
        int selection = 0;
        if (takeDay == null) {
            selection = 0;//取车
        } else if (returnDay == null) {
            if (date.isAfter(takeDay))
                selection = 1;//还车
            else
                selection = 2;//取车
        } else {
            selection = 3;//取车
        }
        if (selection == 1) {
            if (isDisabledDay(date)) {
                showToast("此时间不可还车");
                return false;
            }

            //长租门店最少租期90天
            int days = daysBetween(takeDay, date);
            if (storeType == 1 && days < 90) {
                showToast("长租门店租期必须为90天及以上，您目前选择的租期为：" + days + "天");
                return false;
            }
            if (storeType == 2 && days >= 90) {
                showToast("短租门店租期要小于90天，您目前选择的租期为：" + days + "天");
                return false;
            }
        } else {
            // A pickup for today is rejected, with a toast that business hours have passed, when
            // TimeSlotBuilder2 yields no slots for the open and close times, delay and step.
            if (CalendarDay.today().equals(date)) {
                List<ItemDataObject> results = TimeSlotBuilder2.buildTimeSlots(takeOpenTime, takeCloseTime, storeDelayTime, CalendarDay.today(), durationMinutes);
                if (results.size() == 0) {
                    showToast("当前时间已超出营业时间");
                    return false;
                }
            }
        }
       setPickedDay(selection, date, widget);
        return false;
    }

    /**
     * Puts both dates at midnight and counts whole hours between them, then divides by 24. A
     * remainder under 4 hours rounds down and 4 or more rounds up, and a result of 0 becomes 1.
     * Examples: the same day gives 0 hours, which becomes 1. The 1st to the 11th gives 240 hours,
     * which is 10.
     */
    public int daysBetween(CalendarDay smdate, CalendarDay bdate) {
        Calendar cal = Calendar.getInstance();
        cal.set(smdate.getYear(), smdate.getMonth(), smdate.getDay(), 0, 0, 0);
        Calendar cal2 = Calendar.getInstance();
        cal2.set(bdate.getYear(), bdate.getMonth(), bdate.getDay(), 0, 0, 0);
        long time1 = cal.getTimeInMillis();
        long time2 = cal2.getTimeInMillis();
        String hours = "" + (time2 - time1) / (1000 * 3600);
        int hour = Integer.parseInt(hours);
        if (hour % 24 < 4) {
            int result = hour / 24;
            if (result == 0)
                result = 1;
            return result;
        } else {
            return hour / 24 + 1;
        }
    }


    /**
     * Codes 0, 2 and 3 start a fresh pickup at midnight of the chosen day and drop any return.
     * Code 1 sets only returnCalendar. Any other code does nothing. Both paths open the hour
     * dialog with that side's open and close times.
     */
    public void setPickedDay(int selection, @Nullable CalendarDay date, @Nullable MaterialCalendarView widget) {
        if (selection != 0 && selection != 1 && selection != 2 && selection != 3) {
            return;
        }
        if (selection == 0 || selection == 2 || selection == 3) {
            takeCalendar = Calendar.getInstance();
            takeCalendar.set(date.getYear(), date.getMonth(), date.getDay(), 0, 0, 0);
            returnCalendar = null;
            showTimePickerDialog(takeCalendar, date, takeOpenTime, takeCloseTime, selection);
        } else {
            returnCalendar = Calendar.getInstance();
            returnCalendar.set(date.getYear(), date.getMonth(), date.getDay(), 0, 0, 0);
            showTimePickerDialog(returnCalendar, date, returnOpenTime, returnCloseTime, selection);
        }

    }


    /**
     * The dialog cannot be cancelled by back or an outside tap, so it closes only through its two
     * buttons. For a pickup, the picker also gets the store delay and the tapped day. For a
     * return, takeCalendar is passed to setDate along with the return day.
     */
    private void showTimePickerDialog(Calendar current, CalendarDay date, String openTime, String closeTime, int selection) {
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_hour_minute_layoutshort, true)
                .cancelable(false)
                .build();
        View view = dialog.getCustomView();
        ShortTimePickerForHour timePicker = (ShortTimePickerForHour) view.findViewById(R.id.timePicker);
        timePicker.setDur(durationMinutes);
        timePicker.setOpenTime(openTime);
        timePicker.setCloseTime(closeTime);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTimeTitle);
        if (selection == 0 || selection == 2 || selection == 3) {//取车
            timePicker.setStoreDelayTime(storeDelayTime);
            timePicker.setSelectTakeCalendarDay(date);
            tvTitle.setText("取车时间");
            timePicker.setDate(current, null);
        } else {//还车
            tvTitle.setText("还车时间");
            timePicker.setDate(current, takeCalendar);
        }
        Button btnSure = (Button) view.findViewById(R.id.btnDialogSure);
        Button btnCancel = (Button) view.findViewById(R.id.btnDialogCancel);

        btnSure.setOnClickListener(new CalendarDaySelectClickListener(this, timePicker, openTime, closeTime, selection,current,date, dialog));
        btnCancel.setOnClickListener(new CalendarCancelClickListener(this, selection, dialog));

        dialog.show();
    }

    /**
     * Days are matched by their toString text, not by equals. The result is false when the list is
     * null or empty.
     */
    final boolean isDisabledDay(CalendarDay day) {
        if (disabledDays != null && disabledDays.size() > 0) {
            for (int i = 0; i < disabledDays.size(); i++) {
                if (day.toString().equals(disabledDays.get(i).toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This screen works without a presenter, so the base class receives null.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_time_from_calendar_short;
    }
}
