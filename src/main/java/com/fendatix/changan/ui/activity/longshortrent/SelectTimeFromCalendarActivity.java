/*
 * Lets the user pick a pickup day and time and a return day and time on a month calendar, then
 * returns both as epoch milliseconds through setResult. The intent factories supply store opening
 * hours, daily prices, blocked dates, store type and delay time, which onCreate reads into fields.
 * Tapping a day runs onDateSelected, which checks the rental-length and business-hours rules and
 * classifies the tap. handleDateSelection then opens an hour/minute dialog whose confirm listener
 * completes the choice. The quick-pick labels skip the return tap by adding a fixed number of days
 * to takeCalendar. Leaving while only the pickup time is set triggers a confirmation dialog
 * instead.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.TimeSlotBuilder;
import com.fendatix.changan.widget.TimePickerForHour;
import com.fendatix.changan.widget.TimePickerForYearAndMonth;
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

public class SelectTimeFromCalendarActivity extends DkBaseActivity implements DateSelectionListener, MonthChangedListener, View.OnClickListener {

    /**
     * Pickup and return instants being built. A non-null takeCalendar with a null returnCalendar
     * means the user is halfway through a selection, and confirmExit and the quick-pick buttons
     * both test for that state.
     */
    Calendar takeCalendar;
    Calendar returnCalendar;

    //显示日历
    @Bind(R.id.calendarView)
    MaterialCalendarView widget;

    CalendarDay takeDay;
    CalendarDay returnDay;

    List<String> recentPrices;

    //快捷选日期模块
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



    @Override protected int getLayoutId() { return R.layout.activity_select_time_from_calendar; }

    @Override protected BasePresenter createPresenter() { return null; }

    /**
     * Sets no storeType, so onCreate falls back to 1, the long-rent rules. Return hours are also
     * left unset.
     */
    public static Intent createIntent(String takeOpenTime, String takeCloseTime,
                                      String dailyPrice, String disabledDate, double storeDelayTime) {

        Intent intent = new Intent(GlobalContext.getInstance(), SelectTimeFromCalendarActivity.class);
        intent.putExtra("takeOpenTime", takeOpenTime);
        intent.putExtra("takeCloseTime", takeCloseTime);
        intent.putExtra("dailyPrice", dailyPrice);
        intent.putExtra("disabledDate", disabledDate);
        intent.putExtra("storeDelayTime", storeDelayTime);
        return intent;
    }

    /**
     * Supplies rentType but no price list and no blocked dates. onCreate therefore skips both of
     * those parsing blocks.
     */
    public static Intent createRentTypeIntent(String takeOpenTime, String takeCloseTime, double storeDelayTime, String rentType) {

        Intent intent = new Intent(GlobalContext.getInstance(), SelectTimeFromCalendarActivity.class);
        intent.putExtra("takeOpenTime", takeOpenTime);
        intent.putExtra("takeCloseTime", takeCloseTime);
        intent.putExtra("storeDelayTime", storeDelayTime);
        intent.putExtra("rentType", rentType);
        return intent;
    }

    /**
     * The only factory that sets separate return opening hours and an explicit storeType.
     */
    public static Intent createFullIntent(String takeOpenTime, String takeCloseTime,
                                          String returnOpenTime, String returnCloseTime,
                                          String dailyPrice, String disabledDate,
                                          int storeType, double storeDelayTime) {

        Intent intent = new Intent(GlobalContext.getInstance(), SelectTimeFromCalendarActivity.class);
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


    //Intent参数
    private String takeOpenTime = "8:00";
    private String takeCloseTime = "19:00";
    private String returnOpenTime = "8:00";
    private String returnCloseTime = "19:00";
    private String dailyPrice;
    private int storeType;
    private double storeDelayTime;
    String rentType = "";

    /**
     * Minute step, 15 here. It goes to the time wheel and to TimeSlotBuilder, so both agree on
     * which slots exist.
     */
    private int duration = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time_from_calendar);
        ButterKnife.bind(this);

        linearForFastCheckDate.setVisibility(View.VISIBLE);

        // These reads replace the field initialisers. An extra absent from the intent yields
        // whatever getStringExtra returns for a missing key.
        takeOpenTime = getIntent().getStringExtra("takeOpenTime");
        takeCloseTime = getIntent().getStringExtra("takeCloseTime");
        returnOpenTime = getIntent().getStringExtra("returnOpenTime");
        returnCloseTime = getIntent().getStringExtra("returnCloseTime");

        dailyPrice = getIntent().getStringExtra("dailyPrice");
        storeType = getIntent().getIntExtra("storeType", 1);
        storeDelayTime = getIntent().getDoubleExtra("storeDelayTime", 0);
        rentType = getIntent().getStringExtra("rentType");
        if (TextUtils.isEmpty(rentType)) {
            rentType = "LongRentHome"; // default
        }
        // Must run after storeType is read, because the chosen buttons depend on it.
        updateFastCheckVisibility();


        //不可租借日期处理
        String disabledDateStr = getIntent().getStringExtra("disabledDate");
        if (!TextUtils.isEmpty(disabledDateStr)) {
            disabledDays = new ArrayList<>();
            if (disabledDateStr.indexOf(",") != 1) {
                String[] daysArray = disabledDateStr.split(",");
                for (int i = 0; i < daysArray.length; i++) {
                    try {
                        Date date = new SimpleDateFormat("yyyyMMdd").parse(daysArray[i]);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        CalendarDay calendarDay = CalendarDay.from(calendar);
                        if (!CalendarDay.today().equals(calendarDay)) {
                            disabledDays.add(calendarDay);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    Date date = new SimpleDateFormat("yyyyMMdd").parse(disabledDateStr);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    CalendarDay calendarDay = CalendarDay.from(calendar);
                    if (!CalendarDay.today().equals(calendarDay)) {
                        disabledDays.add(calendarDay);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Builds a window from the start day through start plus 29 days, which is 30 days counting
        // both ends.
        if (startDay == null) {
            startDay = CalendarDay.today();
        }

        endDay = CalendarDay.from(startDay.getCalendar());
        Calendar calendar = endDay.getCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, 29);
        endDay = CalendarDay.from(calendar);



        //每日价格处理
        recentPrices = new ArrayList<>();
        // Each comma-separated price gets a ¥ prefix and keeps its position, so the widget can
        // pair it with consecutive days.
        if (!TextUtils.isEmpty(dailyPrice)) {
            String[] recentPriceArr = dailyPrice.split(",");
            if (recentPriceArr != null && recentPriceArr.length > 0) {
                for (int i = 0; i < recentPriceArr.length; i++) {
                    recentPrices.add("¥" + recentPriceArr[i]);
                }
            }
        }

        widget.setOnDateChangedListener(this);
        widget.setOnMonthChangedListener(this);

        // The decorator, title listener and price list are set before the delayed runnable, so the
        // restored selection appears on a fully configured calendar about 400 ms later.
        widget.setRecentInfoListener(new SelectTimeDayDecorator(this));
        widget.setOnTitleClickListener(new SelectTimeCurrentDateListener(this));
        widget.invalidateDecorators();
        widget.setRecentPrice(recentPrices);
        widget.postDelayed(new SelectTimeRestoreSelectionRunnable(this),400);

        findViewById(R.id.btnGoBack).setOnClickListener(new SelectTimeConfirmListener(this));
    }

    /**
     * A pickup time without a return time gets a two-button dialog instead of closing. Every other
     * state, including nothing chosen, finishes without a result.
     */
    final void confirmExit() {
        if (takeCalendar != null && returnCalendar == null) {
            DialogHelper.showTwoListenerAlertDialog(SelectTimeFromCalendarActivity.this, "", "您还没有选择还车时间，请选择了还车时间再走！", "好的", "拒绝", new SelectTimeHelpListener(this), new SelectTimeCloseListener(this));
        } else {
            finish();
        }
    }

    @Override public void onBackPressed() { confirmExit(); }

    /**
     * Store type 2 shows only the 30- and 60-day picks, and any other type shows 90, 180 and 365.
     * This matches onDateSelected, which allows only under 90 days for type 2 and at least 90 for
     * type 1.
     */
    private void updateFastCheckVisibility() {
        tvForFastCheck30.setVisibility(storeType==2?View.VISIBLE:View.GONE);
        tvForFastCheck60.setVisibility(storeType==2?View.VISIBLE:View.GONE);
        tvForFastCheck90.setVisibility(storeType==2?View.GONE:View.VISIBLE);
        tvForFastCheck180.setVisibility(storeType==2?View.GONE:View.VISIBLE);
        tvForFastCheck365.setVisibility(storeType==2?View.GONE:View.VISIBLE);
    }

    @OnClick({R.id.tvForFastCheck30,R.id.tvForFastCheck60,R.id.tvForFastCheck90,
            R.id.tvForFastCheck180,R.id.tvForFastCheck365})
    @Override public void onClick(View v) {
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

    /**
     * Returns true when the caller should stop. It has already shown the toast, so callers only
     * return.
     */
    private boolean checkTakeDateSelected() {
        if (takeCalendar == null) {
            Toast.makeText(this, "请先选择取车日期", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * The return time is the pickup instant plus the given calendar days, so the clock time
     * carries over. A 10:00 pickup with 30 gives 10:00 thirty days later. This path skips the
     * blocked-date and store-type checks done in onDateSelected.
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
     * Opens a year/month dialog seeded with currentDay. The confirm listener receives the picker
     * and the dialog so it can read the choice and close the dialog.
     */
    final void showYearMonthPicker(CalendarDay currentDay) {
        MaterialDialog monthPicker = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_year_month_layout, true)
                .build();
        View viewPickerDialog = monthPicker.getCustomView();
        TimePickerForYearAndMonth timePickerForHour = (TimePickerForYearAndMonth) viewPickerDialog.findViewById(R.id.timePicker);
        timePickerForHour.setDate(currentDay);

        Button btnTimeDialogSure = (Button) viewPickerDialog.findViewById(R.id.btnDialogSure);
        Button btnTimeDialogCancel = (Button) viewPickerDialog.findViewById(R.id.btnDialogCancel);

        btnTimeDialogSure.setOnClickListener(new SelectTimeMonthPickerListener(this, timePickerForHour, monthPicker));
        btnTimeDialogCancel.setOnClickListener(new SelectTimeDialogDismissListener(this, monthPicker));
        monthPicker.show();
    }

    @Override public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) { }

    @Override
    public boolean onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date, boolean selected) {

        if (date.isBefore(CalendarDay.today())) return false;   //不允许选中今天以前的日期
        // With no pickup day the result is 0. With a pickup day but no return day, a later date
        // gives 1 (choose return) and the same or an earlier date gives 2 (restart pickup). With
        // both days set the result is 3.
        int selectType = takeDay == null ? 0 : returnDay == null // 0是未选,1是选中还车,2是选中取车,3是还车取车都选中
                ? date.isAfter(takeDay) ? 1 : 2
                : 3;
        // A return tap must avoid blocked days and meet the store's length rule. For store type 1
        // a 60-day span is rejected as under 90, and for store type 2 a 90-day span is rejected.
        if (selectType == 1) {
            if (isDisabledDate(date)) {
                showToast("此时间不可还车");
                return false;
            }
            int rentDays = daysBetween(takeDay, date);
            if (storeType == 1 && rentDays < 90) {
                showToast("长租门店租期必须为90天及以上，您目前选择的租期为：" + rentDays + "天");
                return false;
            } else if (storeType == 2 && rentDays >= 90) {
                showToast("短租门店租期要小于90天，您目前选择的租期为：" + rentDays + "天");
                return false;
            }
        } else {
            // Types 0, 2 and 3 all pick a pickup day, so only today needs a check. If no slot of
            // length duration remains between the opening hours after storeDelayTime, the tap is
            // refused.
            String openHour = takeOpenTime;
            String closeHour = takeCloseTime;
            if (CalendarDay.today().equals(date) && TimeSlotBuilder
                    .buildTimeSlots(openHour, closeHour, storeDelayTime, CalendarDay.today(), duration)
                    .size() == 0) {
                showToast("当前时间已超出营业时间");
                return false;
            }
        }
        handleDateSelection(selectType, date, widget);
        return false;
    }

    /**
     * Matches by toString, so a day counts as blocked only if its string form equals one parsed
     * from the disabledDate extra. A null or empty list blocks nothing.
     */
    final boolean isDisabledDate(CalendarDay calendarDay_) {
        if (disabledDays != null && disabledDays.size() > 0) {
            for (int i = 0; i < disabledDays.size(); i++) {
                if (calendarDay_.toString().equals(disabledDays.get(i).toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    //计算两个日期相差天数 ＝ 租期
    public int daysBetween(CalendarDay takeDay, CalendarDay returnDay) {
        // Both days are set to local midnight, and the difference is taken in whole hours.
        // Calendar.set does not clear milliseconds, so the integer division drops any leftover.
        Calendar takeMidnight = Calendar.getInstance();
        takeMidnight.set(takeDay.getYear(), takeDay.getMonth(), takeDay.getDay(), 0, 0, 0);
        Calendar returnMidnight = Calendar.getInstance();
        returnMidnight.set(returnDay.getYear(), returnDay.getMonth(), returnDay.getDay(), 0, 0, 0);
        String days = (returnMidnight.getTimeInMillis() - takeMidnight.getTimeInMillis()) / (1000 * 3600) + "";
        int over = Integer.parseInt(days);
        // A remainder under 4 hours rounds down, and 0 days becomes 1: 0 h gives 1, 48 h gives 2,
        // 49 h gives 2. A remainder of 4 hours or more rounds up: 47 h gives 2.
        if (over % 24 < 4) {
            int day = over / 24;
            return day == 0 ? 1 : day;
        }

        return (over / 24) + 1;
    }
    /**
     * 0是未选
     * 1是选中还车
     * 2是选中取车
     * 3是还车取车都选中
     *     选择日期
     * @param selectType int
     * @param date CalendarDay
     * @param widget MaterialCalendarView
     */
    public void handleDateSelection(int selectType,
                                    @Nullable CalendarDay date,
                                    @Nullable MaterialCalendarView widget) {
        // Values outside 0 to 3 do nothing. Types 0, 2 and 3 restart at a new pickup day and clear
        // returnCalendar, while type 1 sets only the return day.
        if (selectType == 0 || selectType == 1 || selectType == 2 || selectType == 3) {
            if (selectType == 0 || selectType == 2 || selectType == 3) {
                // The day is set to midnight before the dialog opens. The dialog's confirm
                // listener gets this same Calendar object, so it can fill in the hour and minute.
                takeCalendar = Calendar.getInstance();
                takeCalendar.set(date.getYear(), date.getMonth(), date.getDay(), 0, 0, 0);
                returnCalendar = null;
                showTimePicker(takeCalendar, date, takeOpenTime, takeCloseTime, selectType);
            } else {
                returnCalendar = Calendar.getInstance();
                returnCalendar.set(date.getYear(), date.getMonth(), date.getDay(), 0, 0, 0);
                showTimePicker(returnCalendar, date, returnOpenTime, returnCloseTime, selectType);
            }
        }
    }

    public void showToast(String tip) { Toast.makeText(this, tip, Toast.LENGTH_LONG).show(); }

    //显示时间选取窗口   selectType 0是选中取车    1是选中还车
    private void showTimePicker(Calendar calendar, CalendarDay date, String OpenTime, String CloseTime, int selectType) {
        // The dialog cannot be cancelled, so only its two buttons close it, and each button's
        // listener gets the dialog to do so.
        MaterialDialog dialog = new MaterialDialog.Builder(SelectTimeFromCalendarActivity.this)
                .customView(R.layout.dialog_hour_minute_layout, true)
                .cancelable(false)
                .build();
        View viewPickerDialog = dialog.getCustomView();
        final TimePickerForHour timePickerForHour = (TimePickerForHour) viewPickerDialog.findViewById(R.id.timePicker);
        timePickerForHour.setDur(duration);
        timePickerForHour.setOpenTime(OpenTime);
        timePickerForHour.setCloseTime(CloseTime);
        TextView tvTimeTitle = (TextView) viewPickerDialog.findViewById(R.id.tvTimeTitle);
        // Pickup wheels take the store delay and the chosen day and have no lower bound. Return
        // wheels get takeCalendar as their lower bound.
        if (selectType == 0 || selectType == 2 || selectType == 3) {
            timePickerForHour.setStoreDelayTime(storeDelayTime);
            timePickerForHour.setSelectTakeCalendarDay(date);
            tvTimeTitle.setText("取车时间");
            timePickerForHour.setupWheel(calendar, null);
        } else {
            tvTimeTitle.setText("还车时间");
            timePickerForHour.setupWheel(calendar, takeCalendar);
        }
        Button btnTimeDialogSure = (Button) viewPickerDialog.findViewById(R.id.btnDialogSure);
        Button btnTimeDialogCancel = (Button) viewPickerDialog.findViewById(R.id.btnDialogCancel);

        btnTimeDialogSure.setOnClickListener(new SelectTimeClickListener(this, timePickerForHour, OpenTime, CloseTime, selectType, calendar, date, dialog));
        btnTimeDialogCancel.setOnClickListener(new CalendarDialogDismissListener(this, selectType, dialog));
        dialog.show();
    }


    CalendarDay startDay;
    CalendarDay endDay;
    CalendarDay firstDay;
    CalendarDay lastDisplayDay;
    /**
     * 不可租借的日期
     */
    ArrayList<CalendarDay> disabledDays;

    /**
     * Uses the default locale's date style. Because it is a shared static, it is meant for use on
     * the UI thread.
     */
    private static final DateFormat dateFormat = SimpleDateFormat.getDateInstance();

    /**
     * Returns the fixed text No Selection when the widget has no selected date.
     */
    private String formatSelectedDate() {
        CalendarDay date = widget.getSelectedDate();
        if (date == null) return "No Selection";
        return dateFormat.format(date.getDate());
    }

    CalendarDay pendingDay;
}
