/*
 * Lets a user book a car ahead of time. It shows a take-out outlet and a return outlet, and the
 * user can change either through a map screen started for a result. It also opens a
 * day-and-half-hour picker and asks the presenter for an outlet's parking details, shown as a
 * dialog through displayParkingDotDetail. Outlet ids and names start from a constructor and are
 * replaced in onActivityResult, where request 101 updates both outlets and 106 only the return
 * one. onCreateView must inflate rootView before initViews reads it, and Butter Knife then binds
 * fields and click handlers that all lead to onViewClicked.
 */
package com.fendatix.changan.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.fendatix.changan.R;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.home.ParkingDotDetailView;
import com.fendatix.changan.presenter2.ParkingDotPresenter;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.instant.SelectReturnCarLetFromMapActivity;
import com.fendatix.changan.ui.dialog.ParkingDotDetailDialog;
import com.fendatix.changan.widget.TimePicker6;
import com.fendatix.changan.widget.picker.builder.OptionPickerBuilder;
import com.fendatix.changan.widget.picker.view.OptionPicker;
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 预约用车Fragment
 */

@SuppressLint("ValidFragment")
public class BookingCarFragment extends BaseMvpFragment<ParkingDotDetailView, ParkingDotPresenter>
    implements ParkingDotDetailView {

  /**
   * Static, so it is shared by every instance, and each constructor overwrites it. It sets how
   * many day entries the booking picker lists.
   */
  public static int dayCount = 0;
  String outLetName = "";
  /**
   * Only a value above zero makes tvReturnFee visible.
   */
  float returnFee = 0;
  String returnLetName = "";
  /**
   * Ids sent to the map screen and to presenter.loadParkingDotDetail; onActivityResult replaces
   * them with the returned returnLetId extra.
   */
  private long outLetId;
  private long returnLetId;
  View rootView;
  TextView outLetsText;
  TextView returnLetText;
  @Bind(R.id.tvReturnFee)
  TextView tvReturnFee;
  @Bind(R.id.tvtime)
  TextView tvtime;
  @Bind(R.id.ivGetcardotdetail)
  ImageView ivGetcardotdetail;
  @Bind(R.id.ivReturnCardotdetail)
  ImageView ivReturnCardotdetail;
  private Calendar pickupDate;

  @Override
  protected ParkingDotPresenter createPresenter() {
    return new ParkingDotPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_bookingcar_home;
  }

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  /**
   * The return outlet starts as the take-out outlet, and returnFee stays 0, so the fee view ends
   * up hidden.
   */
  public BookingCarFragment(String outLetName, long outLetId, int days) {
    this.outLetName = outLetName;
    this.returnLetName = outLetName;
    this.outLetId = outLetId;
    this.returnLetId = outLetId;
    this.dayCount = days;
  }

  /**
   * Used when the return outlet differs; a returnFee above 0 shows the fee view once the views are
   * built.
   */
  public BookingCarFragment(String outLetName,
                            long outLetId,
                            int days,
                            String returnName,
                            long returnLetId,
                            float returnFee) {

    this.outLetName = outLetName;
    this.returnLetName = returnName;
    this.outLetId = outLetId;
    this.returnLetId = returnLetId;
    this.dayCount = days;
    this.returnFee = returnFee;

  }

  /**
   * Reads rootView, so it may run only after onCreateView has inflated it. INVISIBLE keeps the fee
   * view's space in the layout while hidden.
   */
  private void initViews() {
    outLetsText = (TextView) rootView.findViewById(R.id.tvOutLetsName);
    returnLetText = (TextView) rootView.findViewById(R.id.tvreturnName);
    tvReturnFee = (TextView) rootView.findViewById(R.id.tvReturnFee);
    tvReturnFee.setVisibility(returnFee > 0 ? View.VISIBLE : View.INVISIBLE);
    bindLetNames();
  }

  private void bindLetNames() {

    outLetsText.setText(outLetName + "");
    returnLetText.setText(returnLetName + "");
  }

  /**
   * Builds four picker columns from the current time: years, months, the next dayCount days and
   * half-hour slots. The same lists go to both the selection listener and setPicker before the
   * picker is shown.
   */
  private void showBookingTimePicker() {

    Date currentTime = new Date(System.currentTimeMillis());

    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    // Calendar months count from 0, so adding 1 gives 1 for January through 12 for December.
    int month = calendar.get(Calendar.MONTH) + 1;
    int day = calendar.get(Calendar.DAY_OF_MONTH);

    // Calendar numbers weekdays 1 for Sunday through 7 for Saturday; the day loop below builds its
    // labels from this value.
    int week = calendar.get(Calendar.DAY_OF_WEEK);

    switch (week) {
      case Calendar.SUNDAY:
        break;
      case Calendar.SATURDAY:
        break;
      case Calendar.MONDAY:
        break;
      case Calendar.TUESDAY:
        break;
      case Calendar.WEDNESDAY:
        break;
      case Calendar.THURSDAY:
        break;
      case Calendar.FRIDAY:
        break;
    }
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minutes = calendar.get(Calendar.MINUTE);
    int seconds = calendar.get(Calendar.SECOND);

    List<String> yearsList = new ArrayList<>();
    yearsList.add(year + "年");


    // Next year is offered only in December from the 28th on, since day + 4 must exceed 31; the
    // 28th gives 32.
    if (month == 12 && day + 4 > 31) {
      yearsList.add(year + 1 + "年");
    }

    // The size check keeps next year from being added twice when the block above has already added
    // it.
    if (month == 12 && yearsList.size() == 1) {
      if (day + 4 > 31)
        yearsList.add(year + 1 + "年");
    }

    List<String> monthList = new ArrayList<>();
    monthList.add(month + "月");


    // Offers the following month, wrapping December to January: 12 % 12 + 1 = 1, while 5 gives 6.
    monthList.add(month % 12 + 1 + "月");

    // Stays empty when dayCount is 0 or less, since the loop then never runs.
    List<String> dateList = new ArrayList<>();

    // A clone, so stepping forward a day at a time leaves calendar unchanged.
    Calendar date = (Calendar) calendar.clone();
    // One entry per day for dayCount days, starting tomorrow. Each is the day of the month of the real
    // date, so days wrap at each month's length, e.g. Jan 30 with i = 2 gives Feb "2日". The weekday
    // index is DAY_OF_WEEK modulo 7: today Friday (6) with
    // i = 0 gives 7 % 7 = 0, which is 周六.
    for (int i = 0; i < dayCount; i++) {
      date.add(Calendar.DAY_OF_MONTH, 1);
      dateList.add(date.get(Calendar.DAY_OF_MONTH) + "日 " + "(" + weekdayName((week + i + 1) % 7) + ")");
    }

    List<String> timeList = new ArrayList<>();
    timeList.add("0:00");
    timeList.add("0:30");
    // Covers the remaining 46 half-hour slots. For example, i = 3 gives hour 3 / 2 = 1 with an odd
    // remainder, so "1:30", and i = 47 gives "23:30". That makes 48 entries in all, with hours not
    // zero-padded.
    for (int i = 2; i < 48; i++) {
      timeList.add(i / 2 + ":" + (i % 2 == 0 ? "00" : "30"));
    }


    OptionPicker optionPicker =
        new OptionPickerBuilder(getContext(), 1, new BookingCarTimePickerListener(this, yearsList, monthList, dateList,
            timeList))
            .setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK).setContentTextSize(20).setBgColor(
            Color.parseColor("#F6F7F6")).setSubmitColor(getResources().getColor(R.color.txt_info_40))
            .setCancelColor(getResources().getColor(R.color.txt_info_40))
            .setTitleColor(getResources().getColor(R.color.txt_info_40))
            .build();


    // Passes the lists in the same order they were given to the listener above.
    optionPicker.setPicker(yearsList, monthList, dateList, timeList);

    optionPicker.show();

  }

  /**
   * Shows a bottom popup with a time picker for a pickup time and keeps the chosen value within
   * bounds. Each change that lands too early shows a toast and resets the picker. Confirm closes
   * the popup only when the chosen time passes its check.
   */
  private void showPickupTimePopup() {

    // Set to the current moment before the listeners are created; they read this field when they
    // run.
    pickupDate = Calendar.getInstance();

    View dialog_content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_datetime_layout_for_car_info, null);
    ((TextView) dialog_content.findViewById(R.id.tvTimeTitle)).setText("取车时间");
    final PopupWindow popupWindow = new PopupWindow(dialog_content, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, false);
    popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_instant_car_ask_for, null);
    popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    TimePicker6 timePicker = (TimePicker6) dialog_content.findViewById(R.id.timePicker);
    timePicker.setmMaxDay(30);
    timePicker.setDur(10);
    Calendar now = Calendar.getInstance();
    if (pickupDate != null) {
      // The earliest allowed time is pickupDate plus 10 * 60 * 1000 ms, ten minutes. It both seeds
      // the picker and is the lower bound the change listener enforces.
      now.setTimeInMillis(pickupDate.getTimeInMillis() + 10 * 60 * 1000);
      timePicker.setTimeAndHours(now);
    } else {

      Calendar curDate = Calendar.getInstance();
      // Rounds the minute up to a multiple of ten: 43 gives ceil(4.3) * 10 = 50. A minute of 57
      // gives 60, which the lenient Calendar carries into the next hour. Seconds and milliseconds
      // are then zeroed.
      curDate.set(Calendar.MINUTE, (int) Math.ceil((double) DateTimeUtils.getMinute(curDate.getTime()) / 10) * 10);
      curDate.set(Calendar.SECOND, 0);
      curDate.set(Calendar.MILLISECOND, 0);
      timePicker.setTimeAndHours(curDate);
    }
    TextView id_txt_sure = (TextView) dialog_content.findViewById(R.id.id_txt_sure);
    TextView id_txt_cancel = (TextView) dialog_content.findViewById(R.id.id_txt_cancel);


    timePicker.setonDateChangeListener(() -> {
      // Posted to the UI thread because it shows toasts and moves the picker.
      getRxContext().runOnUiThread(() -> {
        // The picker's date, hour and minute values are joined as "date hour:min" and parsed back
        // into a Date for comparison.
        Date rentalDate = DateTimeUtils.getDateTime(
            timePicker.getmDate().value + " " + timePicker.getmHour().value + ":" +
                timePicker.getmMin().value);
        if (pickupDate != null) {
          // The minute difference is floored before the sign test. A negative result shows a toast
          // and snaps the picker back to now.
          if ((int) Math.floor(DateTimeUtils.getDiff(now.getTime(), rentalDate, DateTimeUtils.TIME_UNIT.MINS)) < 0) {
            getRxContext().toastL("还车时间应晚于取车时间");
            timePicker.setTimeAndHours(now);
          }
        } else {
          Calendar curDate = Calendar.getInstance();
          curDate.set(Calendar.MINUTE, (int) Math.ceil((double) DateTimeUtils.getMinute(curDate.getTime()) / 10) * 10);
          curDate.set(Calendar.SECOND, 0);
          curDate.set(Calendar.MILLISECOND, 0);
          // Same test, but against the rounded current time instead of now.
          if ((int) Math.floor(DateTimeUtils.getDiff(curDate.getTime(), rentalDate, DateTimeUtils.TIME_UNIT.MINS)) < 0) {
            getRxContext().toastL("还车时间不可早于当前时间");
            timePicker.setTimeAndHours(curDate);
          }
        }
      });
    });

    // Confirm measures against pickupDate itself, not the ten-minute-later now used while
    // scrolling, and it also rejects a difference of exactly zero. The else branch still accepts
    // zero against the rounded current time.
    id_txt_sure.setOnClickListener(v -> {
      DecimalFormat df = new DecimalFormat("00");

      Date rentalDate = DateTimeUtils.getDateTime(
          timePicker.getmDate().value + " " + timePicker.getmHour().value + ":" +
              timePicker.getmMin().value);

      Calendar curDate = Calendar.getInstance();
      curDate.set(Calendar.MINUTE, (int) Math.ceil((double) DateTimeUtils.getMinute(curDate.getTime()) / 10) * 10);
      curDate.set(Calendar.SECOND, 0);
      curDate.set(Calendar.MILLISECOND, 0);
      if (pickupDate != null) {
        if ((int) Math.floor(DateTimeUtils.getDiff(pickupDate.getTime(), rentalDate, DateTimeUtils.TIME_UNIT.MINS))
            <= 0) {
          getViewContext().toastL("还车时间应晚于取车时间");
          return;
        }
      } else if ((int) Math.floor(DateTimeUtils.getDiff(curDate.getTime(), rentalDate, DateTimeUtils.TIME_UNIT.MINS))
          < 0) {
        getViewContext().toastL("还车时间不可早于当前时间");
        return;
      }
      // Reached only when the chosen time passes its check; a rejected choice returns early and
      // leaves the popup open.
      popupWindow.dismiss();
    });
    // Cancel closes the popup without any check.
    id_txt_cancel.setOnClickListener(v -> {
      popupWindow.dismiss();
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);
    // Ignores cancelled results and results without an intent.
    if (resultCode == Activity.RESULT_OK) {
      if (data != null) {
        switch (requestCode) {

          case 101: {
            // Both cases read the same extras: returnLetId and lat and lon (each 0 when absent),
            // plus estiRetName.
            outLetId = data.getLongExtra("returnLetId", 0);
            outLetName = data.getStringExtra("estiRetName");
            outLetsText.setText(outLetName + "");

            double lat = data.getDoubleExtra("lat", 0);
            double lng = data.getDoubleExtra("lon", 0);
            LatLonPoint mSearchLatLonPoint = new LatLonPoint(lat, lng);
            LogUtils.e("onActivityResult", "mSearchLatLonPoint.getLatitude : " + mSearchLatLonPoint.getLatitude() +
                "  mSearchLatLonPoint.getLongitude :" + mSearchLatLonPoint.getLongitude());

            // Sends the point, name and id to the instance returned by
            // CarInfoFragmentNew.getInstance().
            CarInfoFragmentNew.getInstance().setSearchAddressRequest(mSearchLatLonPoint, outLetName, outLetId);
          }
          // picking the take-out let also sets the return let
          case 106: {
            returnLetId = data.getLongExtra("returnLetId", 0);
            returnLetName = data.getStringExtra("estiRetName");
            returnLetText.setText(returnLetName + "");

            double lat = data.getDoubleExtra("lat", 0);
            double lng = data.getDoubleExtra("lon", 0);
            LatLonPoint mSearchLatLonPoint = new LatLonPoint(lat, lng);
            LogUtils.e("onActivityResult", "mSearchLatLonPoint.getLatitude : " + mSearchLatLonPoint.getLatitude() +
                "  mSearchLatLonPoint.getLongitude :" + mSearchLatLonPoint.getLongitude());

            CarInfoFragmentNew.getInstance().setReturnOutlet(returnLetName, returnLetId, 1);
          }
          // Ends both the 101 path, after it falls through, and the 106 path.
          break;

          default:
            break;
        }

      }

    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated here directly, and initViews runs before ButterKnife.bind. bind then assigns
    // tvReturnFee again from the same root and attaches the click listeners.
    rootView = inflater.inflate(R.layout.fragment_bookingcar_home, container, false);
    initViews();
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the four bound fields; outLetsText and returnLetText are not bound and keep their
    // references.
    ButterKnife.unbind(this);
  }

  /**
   * Maps Calendar.DAY_OF_WEEK modulo 7 to a weekday label: 1 to 6 are Sunday to Friday and 0 is
   * Saturday. Any other n returns null.
   */
  public String weekdayName(int n) {
    String day = null;
    switch (n) {
      case 1:
        day = "周日";
        break;
      case 2:
        day = "周一";
        break;
      case 3:
        day = "周二";
        break;
      case 4:
        day = "周三";
        break;
      case 5:
        day = "周四";
        break;
      case 6:
        day = "周五";
        break;
      case 0:
        day = "周六";
        break;

    }
    return day;
  }

  @Override
  public void displayParkingDotDetail(ParkingDotDetailBean detail) {
    // A new dialog is built on every call, so each detail delivered here opens its own dialog.
    ParkingDotDetailDialog dialog = new ParkingDotDetailDialog(getActivity());

    //选中车库详情
    dialog.setParkingDotDetail(detail);

    dialog.show();
  }

  @OnClick({R.id.tvtime, R.id.ivGetcardotdetail, R.id.ivReturnCardotdetail
      , R.id.tvOutLetsName, R.id.ivBookingTime
      , R.id.lay_all, R.id.tvreturnName, R.id.lay_getcardot, R.id.lay_returncardot
      , R.id.ivTakePkl, R.id.ivReturnPkl})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // lay_all is bound but its click does nothing.
      case R.id.lay_all:

        break;
      case R.id.ivBookingTime:
      case R.id.tvtime:
        showBookingTimePicker();
        break;
      // The icon opens the map without a login check, while the row below does so only if
      // RentalGuard.checkLogin returns true. Both use request 101.
      case R.id.ivTakePkl:
        startActivityForResult(SelectReturnCarLetFromMapActivity.createIntentForTakeLet(outLetId), 101);
        break;
      case R.id.lay_getcardot:
        if (RentalGuard.checkLogin(getActivity())) {
          startActivityForResult(SelectReturnCarLetFromMapActivity.createIntentForTakeLet(outLetId), 101);
        }
        break;
      // Return pickers use request 106 and, like the take-out ones, build the intent from
      // outLetId. The request code alone decides in onActivityResult which outlet the result
      // changes.
      case R.id.ivReturnPkl:
        startActivityForResult(SelectReturnCarLetFromMapActivity.createIntentForTakeLet(outLetId), 106);
        break;
      case R.id.lay_returncardot:
        if (RentalGuard.checkLogin(getActivity())) {
          startActivityForResult(SelectReturnCarLetFromMapActivity.createIntentForTakeLet(outLetId), 106);
        }
        break;
      case R.id.ivGetcardotdetail: {
        // The two detail icons query outLetId and returnLetId respectively.
        presenter.loadParkingDotDetail(outLetId);
      }
      break;
      case R.id.ivReturnCardotdetail: {
        presenter.loadParkingDotDetail(returnLetId);
      }

      break;


      default:
        break;

    }
  }
}
