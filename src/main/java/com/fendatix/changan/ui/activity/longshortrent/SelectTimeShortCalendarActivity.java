/*
 * Lets the user pick a take day and hour and then a return day and hour on a calendar, or a fixed
 * rental length from quick-pick buttons that returns both moments as milliseconds in the activity
 * result. onCreate reads store hours, prices, disabled days, store type and delay from the intent
 * that createIntent builds, and wires the calendar listeners. A tapped day goes through
 * onDateSelected, which checks it against today, the disabled days and the store's rental-length
 * rule; handleSelection and showTimePicker then open an hour dialog whose listeners are handed the
 * chosen calendar. takeCalendar and returnCalendar are shared state: a take must exist before a
 * quick pick, and confirmExit looks at both.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.TimeSlotBuilder;
import com.fendatix.changan.widget.TimePickerForHour;
import com.fendatix.changan.widget.TimePickerForYearAndMonth;
import com.fendatix.changan.widget.materialcalendarview.CalendarDay;
import com.fendatix.changan.widget.materialcalendarview.DateSelectionListener;
import com.fendatix.changan.widget.materialcalendarview.MaterialCalendarView;
import com.fendatix.changan.widget.materialcalendarview.MonthChangedListener;
import com.fendatix.common.utils.android.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选择取还车时间
 */
public class SelectTimeShortCalendarActivity extends AppCompatActivity implements DateSelectionListener, MonthChangedListener, View.OnClickListener {
    /**
     * Shared formatter in the default locale's default date style; within this class only
     * formatSelectedDate uses it.
     */
    private static final DateFormat FORMATTER = SimpleDateFormat.getDateInstance();
    @Bind(R.id.calendarView)
    MaterialCalendarView widget;
    CalendarDay minDate;
    CalendarDay maxDate;
    @Bind(R.id.linearForFastCheckDate)
    LinearLayout linearForFastCheckDate;
    /**
     * startDay and returnDay decide in onDateSelected whether a tap starts a new take or picks a
     * return; null means that stage has not been chosen.
     */
    CalendarDay pendingDay;
    CalendarDay startDay;
    CalendarDay endDay;
    /**
     * These four are only defaults: onCreate overwrites all of them with the intent's extras,
     * which are null when the caller left them out.
     */
    private String takeOpenTime = "8:00";
    private String takeCloseTime = "19:00";
    private String returnOpenTime = "8:00";
    private String returnCloseTime = "19:00";
    private String dailyPrice;
    /**
     * 1 marks a long-rent store (rental of 90 days or more) and 2 a short-rent store (under 90
     * days); onCreate defaults it to 1.
     */
    private int storeType;
    private double storeDelayTime;
    List<String> priceList;
    /**
     * Days on which a return is refused; stays null when the intent has no disabledDate text.
     */
    ArrayList<CalendarDay> disabledDates;
    /**
     * takeCalendar is null until a take day is chosen, and returnCalendar is reset to null
     * whenever a new take starts.
     */
    Calendar takeCalendar;
    Calendar returnCalendar;

    /**
     * The same slot length goes to both the hour picker and TimeSlotBuilder, so the today check
     * and the dialog work from the same slots.
     */
    private int duration = 30;

    private CalendarDay selectedDay;
    CalendarDay returnDay;

    /**
     * Returns the widget's selection in FORMATTER's style, or the fixed text No Selection when
     * nothing is selected.
     */
    private String formatSelectedDate() {
        CalendarDay date = widget.getSelectedDate();
        if (date == null) {
            return "No Selection";
        } else {
            return FORMATTER.format(date.getDate());
        }
    }

    /**
     * Classifies the tap: 0 when there is no take day yet, 1 when a take day exists without a
     * return and the tap falls after it, 2 when the tap is on or before that take day, and 3 when
     * both exist, which starts a new take. Always returns false, and days before today are dropped
     * without a message.
     */
    @Override
    public boolean onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date, boolean selected) {
        if (date.isBefore(CalendarDay.today())) {
            // 选择日期为选择之前
            return false;
        }
        int selectDateType = 0;
        if (startDay == null) {
            selectDateType = 0;
        } else if (returnDay == null) {
            if (date.isAfter(startDay)) {
                selectDateType = 1;
            } else {
                selectDateType = 2;
            }
        } else {
            selectDateType = 3;
        }

        // A return pick must avoid disabled days and fit the store type. Example: with a take on
        // the 1st and a tap on the 31st, getDaysBetween gives 30, so a storeType 1 store rejects
        // it with a toast and a storeType 2 store accepts it.
        if (selectDateType == 1) {
            if (isDisabledDate(date)) {
                showToast("此时间不可还车");
                return false;
            }
            // 长租门店租期不小于90天
            int s = getDaysBetween(startDay, date);
            if (storeType == 1 && s < 90) {
                showToast("长租门店租期必须为90天及以上，您目前选择的租期为：" + s + "天");
                return false;
            }
            // 短租门店租期小于90天
            if (storeType == 2 && s >= 90) {
                showToast("短租门店租期要小于90天，您目前选择的租期为：" + s + "天");
                return false;
            }

        } else {
            // Every other type starts a new take; a take on today is refused when no time slot
            // remains for today under the take hours, store delay and slot length.
            if (CalendarDay.today().equals(date)) {
                if (TimeSlotBuilder.buildTimeSlots(takeOpenTime, takeCloseTime, storeDelayTime, CalendarDay.today()
                        , duration).size() == 0) {
                    showToast("当前时间已超出营业时间");
                    return false;
                }
            }
        }
        handleSelection(selectDateType, date, widget);
        return false;
    }

    /**
     * Counts rental days from the whole hours between the two days' midnights: a remainder under 4
     * hours is dropped, a larger remainder adds a day, and a zero count becomes 1. Example: the
     * 1st to the 31st is 720 hours, remainder 0, giving 30; the same day gives 0 hours and so 1; a
     * 23-hour span across a clock change has remainder 23 and gives 1.
     */
    public int getDaysBetween(CalendarDay d1, CalendarDay d2) {
        Calendar startMidnight = Calendar.getInstance();
        startMidnight.set(d1.getYear(), d1.getMonth(), d1.getDay(), 0, 0, 0);
        Calendar endMidnight = Calendar.getInstance();
        endMidnight.set(d2.getYear(), d2.getMonth(), d2.getDay(), 0, 0, 0);
        long diff = (endMidnight.getTimeInMillis() - startMidnight.getTimeInMillis()) / (1000 * 60 * 60);
        long hours = Integer.parseInt(diff + "");
        long left = hours % 24;
        if (left < 4) {
            long days = hours / 24;
            if (days == 0) {
                days = 1;
            }
            return (int) days;
        } else {
            return (int) (hours / 24 + 1);
        }
    }

    /**
     * Types 0, 2 and 3 start a new take and clear any return; type 1 prepares the return day. Each
     * branch sets its calendar to that day at 00:00:00 and opens the hour dialog with the matching
     * open and close times, handing the calendar object to the dialog's confirm listener.
     */
    public void handleSelection(int selectDateType, @Nullable CalendarDay date, @Nullable MaterialCalendarView widget) {
        switch (selectDateType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Any value outside 0 to 3 returns without touching either calendar.
            default:
                return;
        }
        if (selectDateType == 0 || selectDateType == 2 || selectDateType == 3) {
            // 取车
            takeCalendar = Calendar.getInstance();
            takeCalendar.set(date.getYear(), date.getMonth(), date.getDay(), 0, 0, 0);
            // Clearing the return makes confirmExit ask before leaving until a new return is
            // picked.
            returnCalendar = null;
            // 选择取车时间，
            showTimePicker(takeCalendar, date, takeOpenTime, takeCloseTime, selectDateType);
        } else {
            // 还车
            returnCalendar = Calendar.getInstance();
            returnCalendar.set(date.getYear(), date.getMonth(), date.getDay(), 0, 0, 0);
            // 选择还车时间
            showTimePicker(returnCalendar, date, returnOpenTime, returnCloseTime, selectDateType);
        }
    }

    /**
     * 显示时间的选择器
     */
    private void showTimePicker(final Calendar calendar, final CalendarDay date, String openTime, String closeTime, final int selectDateType) {

        // Built non-cancelable, so a back press or an outside tap does not close it; its buttons'
        // listeners receive the picker, hours, type, calendar, day and dialog.
        MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.dialog_hour_minute_layout, true)
                .cancelable(false).build();
        View dialogView = dialog.getCustomView();
        TimePickerForHour timePicker = (TimePickerForHour) dialogView.findViewById(R.id.timePicker);
        timePicker.setDur(duration);
        timePicker.setOpenTime(openTime);
        timePicker.setCloseTime(closeTime);
        TextView tvTimeTitle = (TextView) dialogView.findViewById(R.id.tvTimeTitle);
        // A take passes the store delay and take day and gives no second wheel argument; a return
        // passes takeCalendar as that second argument.
        if (selectDateType == 0 || selectDateType == 2 || selectDateType == 3) {
            //选取车时间
            timePicker.setStoreDelayTime(storeDelayTime);
            timePicker.setSelectTakeCalendarDay(date);
            tvTimeTitle.setText("取车时间");
            timePicker.setupWheel(calendar, null);
        } else {
            tvTimeTitle.setText("还车时间");
            timePicker.setupWheel(calendar, takeCalendar);
        }
        Button okBtn = (Button) dialogView.findViewById(R.id.btnDialogSure);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.btnDialogCancel);
        okBtn.setOnClickListener(new TimeSlotConfirmListener(this, timePicker, openTime, closeTime, selectDateType, calendar, date, dialog));
        cancelBtn.setOnClickListener(new CalendarDialogDismissListener2(this, selectDateType, dialog));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come before updateFastCheckVisibility and the widget calls below,
        // which use the bound fields.
        setContentView(R.layout.activity_select_time_from_calendar);
        ButterKnife.bind(this);
        linearForFastCheckDate.setVisibility(View.VISIBLE);
        takeOpenTime = getIntent().getStringExtra("takeOpenTime");
        takeCloseTime = getIntent().getStringExtra("takeCloseTime");
        returnOpenTime = getIntent().getStringExtra("returnOpenTime");
        returnCloseTime = getIntent().getStringExtra("returnCloseTime");
        dailyPrice = getIntent().getStringExtra("dailyPrice");
        // Missing extras fall back to storeType 1 and a delay of 0.
        storeType = getIntent().getIntExtra("storeType", 1);
        storeDelayTime = getIntent().getDoubleExtra("storeDelayTime", 0);
        updateFastCheckVisibility();
        // Disabled days arrive as comma-separated yyyyMMdd text; each is parsed into a
        // CalendarDay, today is never added, and text that fails to parse is logged and skipped.
        String disableDays = getIntent().getStringExtra("disabledDate");
        if (!TextUtils.isEmpty(disableDays)) {
            disabledDates = new ArrayList<>();
            if (disableDays.indexOf(",") != 1) {
                String[] daysArray = disableDays.split(",");
                for (int i = 0; i < daysArray.length; i++) {
                    try {
                        Date day = new SimpleDateFormat("yyyyMMdd").parse(daysArray[i]);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(day);
                        CalendarDay dd = CalendarDay.from(calendar);
                        if (!CalendarDay.today().equals(dd)) {
                            disabledDates.add(dd);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    Date day = new SimpleDateFormat("yyyyMMdd").parse(disableDays);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(day);
                    CalendarDay dd = CalendarDay.from(calendar);
                    if (!CalendarDay.today().equals(dd)) {
                        disabledDates.add(dd);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // The upper date is 29 days after the lower one, so 30 days in all: a start on the 1st of
        // a 31-day month gives the 30th.
        if (minDate == null) {
            minDate = CalendarDay.today();
        }
        maxDate = CalendarDay.from(minDate.getCalendar());
        Calendar calendar = maxDate.getCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, 29);
        maxDate = CalendarDay.from(calendar);
        // Each comma-separated daily price becomes a yen-prefixed label, so 199,299 gives ¥199 and
        // ¥299.
        priceList = new ArrayList<>();
        if (!TextUtils.isEmpty(dailyPrice)) {
            String[] priceArray = dailyPrice.split(",");
            if (priceArray != null && priceArray.length > 0) {
                for (int i = 0; i < priceArray.length; i++) {
                    priceList.add('\u00a5' + priceArray[i]);
                }
            }
        }
        widget.setOnDateChangedListener(this);
        widget.setOnMonthChangedListener(this);
        widget.setRecentInfoListener(new ShortCalendarDayDecorator(this));
        widget.setOnTitleClickListener(new CurrentDateClickListener(this));
        widget.invalidateDecorators();
        widget.setRecentPrice(priceList);
        widget.postDelayed(new SelectedDaysApplier(this), 400);
        findViewById(R.id.btnGoBack).setOnClickListener(new CalendarConfirmListener(this));
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
    }

    public void showToast(String title) {
        Toast.makeText(this, title, Toast.LENGTH_LONG).show();
    }

    /**
     * The return moment is the take time plus days calendar days, with the hour kept. Example:
     * 10:00 on the 1st plus 30 gives 10:00 thirty days later. Needs a non-null takeCalendar.
     */
    private void finishWithDays(int days) {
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
     * Each quick-pick button needs a take day first; it then ends the activity with a return that
     * many days after the take moment.
     */
    @Override
    @OnClick({R.id.tvForFastCheck30, R.id.tvForFastCheck60, R.id.tvForFastCheck90, R.id.tvForFastCheck180,
            R.id.tvForFastCheck365})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvForFastCheck30:
                if (checkTakeDateSelected()) return;
                finishWithDays(30);
                break;

            case R.id.tvForFastCheck60:
                if (checkTakeDateSelected()) return;
                finishWithDays(60);
                break;
            case R.id.tvForFastCheck90:
                if (checkTakeDateSelected()) return;
                finishWithDays(90);
                break;
            case R.id.tvForFastCheck180:
                if (checkTakeDateSelected()) return;
                finishWithDays(180);
                break;
            case R.id.tvForFastCheck365:
                if (checkTakeDateSelected()) return;
                finishWithDays(365);
                break;
        }
    }

    /**
     * Returns true, after showing a toast, when no take day is chosen, so callers stop on true.
     */
    private boolean checkTakeDateSelected() {
        if (takeCalendar == null) {
            Toast.makeText(this, "请先选择取车日期", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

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
     * Opens a year-and-month dialog preset to date; unlike the hour dialog it keeps the default
     * cancelable behaviour, and its two buttons get the picker and the dialog.
     */
    final void showYearMonthPicker(CalendarDay date) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_year_month_layout, true)
                .build();
        View dialogView = dialog.getCustomView();
        TimePickerForYearAndMonth timePicker = (TimePickerForYearAndMonth) dialogView.findViewById(R.id.timePicker);
        timePicker.setDate(date);
        Button okBtn = (Button) dialogView.findViewById(R.id.btnDialogSure);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.btnDialogCancel);
        okBtn.setOnClickListener(new MonthPickerConfirmListener(this, timePicker, dialog));
        cancelBtn.setOnClickListener(new CalendarPickerCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * Matches on the days' string forms; a null or empty list means no day is disabled.
     */
    final boolean isDisabledDate(CalendarDay day) {
        boolean b = false;
        if (disabledDates != null && disabledDates.size() > 0) {
            for (int i = 0; i < disabledDates.size(); i++) {
                if (day.toString().equals(disabledDates.get(i).toString())) {
                    b = true;
                    break;
                }
            }
        }
        return b;
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Leaves at once when no take is chosen or a return is already set; with a take but no return
     * it asks first through a two-button dialog.
     */
    final void confirmExit() {
        if (takeCalendar == null || returnCalendar != null) {
            finish();
        } else {
            DialogHelper.showTwoListenerAlertDialog(this, "", "您还没有选择还车时间，请选择了还车时间再走！", "好的", "拒绝", new ShortCalendarCloseListener(this)
                    , new CalendarCloseFinishListener(this));
        }
    }

    /**
     * Short-rent stores (type 2) show only the 30 and 60 day buttons, and every other type shows
     * the 90, 180 and 365 ones, matching the under-90 and 90-or-more rules in onDateSelected.
     */
    private void updateFastCheckVisibility() {
        tvForFastCheck30.setVisibility(storeType == 2 ? View.VISIBLE : View.GONE);
        tvForFastCheck60.setVisibility(storeType == 2 ? View.VISIBLE : View.GONE);
        tvForFastCheck90.setVisibility(storeType == 2 ? View.GONE : View.VISIBLE);
        tvForFastCheck180.setVisibility(storeType == 2 ? View.GONE : View.VISIBLE);
        tvForFastCheck365.setVisibility(storeType == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the launch intent on the application context with the same extra keys that onCreate
     * reads; disabledDate is comma-separated yyyyMMdd text and dailyPrice is comma-separated
     * prices.
     */
    public static Intent createIntent(String takeOpenTime, String takeCloseTime, String returnOpenTime, String returnCloseTime, String dailyPrice,
                                      String disabledDate, int storeType, double storeDelayTime) {
        LogUtils.e("SelectTimeShortCalendarActivity", "短租时间日历");
        Intent intent = new Intent(GlobalContext.getInstance(), SelectTimeShortCalendarActivity.class);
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
}
