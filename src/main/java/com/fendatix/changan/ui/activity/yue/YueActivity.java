/*
 * A booking screen: the user picks a departure time, start and end places, an estimated distance
 * and extra options, and the screen publishes an order through OrderPublishPresenter. init sets up
 * the title and the half-fare toggle, then calls loadCity, which starts presenter.fetchOrder;
 * showReviewResult stores the per-kilometre price and shows balance figures. Start and end places
 * come back through onActivityResult, while time and distance come from dialogs. Each result is
 * kept in a field that the submit branch of onClick checks before calling publishOrder. The
 * estimated fee in txtTotal is worked out from distance and price and halved while half fare is
 * on.
 */
package com.fendatix.changan.ui.activity.yue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.services.core.PoiItem;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.bean.SimpleWheelViewData;
import com.fendatix.changan.bean.YueAddressBean;
import com.fendatix.changan.log.AppLogger;
import com.fendatix.changan.order.presenter.OrderPublishPresenter;
import com.fendatix.changan.order.view.OrderReviewView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.PhoneUtils;
import com.fendatix.changan.widget.BaseWheelView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.TimePicker4;
import com.fendatix.changan.widget.ToggleButton;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.fendatix.common.utils.java.FloatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YueActivity extends DkBaseActivity<OrderReviewView, OrderPublishPresenter> implements OrderReviewView, View.OnClickListener {

    /**
     * Request codes handed to startActivityForResult and matched in onActivityResult to tell which
     * picker answered.
     */
    private static final int REQUEST_PROFILE = 1000;
    private static final int REQUEST_START_ADDRESS = 1001;
    private static final int REQUEST_END_ADDRESS = 1002;

    //头部title
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    //时间选择布局
    @Bind(R.id.booking_btn_show_time_picker)
    RelativeLayout layoutTimePickerDefaultLayout;
    @Bind(R.id.booking_layout_time_picked)
    LinearLayout layoutTimePickerPickedLayout;
    @Bind(R.id.booking_txt_time_day)
    TextView txtDay;
    @Bind(R.id.booking_txt_time_date)
    TextView txtDate;
    @Bind(R.id.booking_txt_time_hour_minute)
    TextView txtHour;
    /**
     * Assigned anew each time showTimePicker builds its dialog; the wheel listeners and the
     * confirm button read the picker from this field.
     */
    TimePicker4 timePicker;
    /**
     * Stays null until the time dialog's confirm button sets it. The submit branch refuses to
     * publish while it is null, and once it is set showTimePicker reopens at this value.
     */
    Calendar selectedTime = null;

    //从哪出发
    @Bind(R.id.booking_btn_start_address_picker)
    TextView txtStartAddress;
    /**
     * Filled from the start-address picker result; its coordinates become the order's from
     * latitude and longitude.
     */
    private PoiItem startPoi = null;

    //到哪去
    @Bind(R.id.booking_btn_end_address_picker)
    TextView txtEndAddress;
    private String endAreaText = null;
    /**
     * Filled from the end-address picker together with endAreaText; submit requires this bean and
     * a non-empty end text.
     */
    private YueAddressBean endAddress = null;

    @Bind(R.id.booking_btn_show_profile)
    TextView txtProfile;

    //所在城市
    @Bind(R.id.booking_layout_show_city)
    TextView txtCity;

    //切换半日付开关
    @Bind(R.id.toggleButton)
    ToggleButton toggleButton;

    //多选框
    @Bind(R.id.order_checkboxs)
    LinearLayout checkBoxLayout;

    //预计里程
    @Bind(R.id.order_miles)
    TextView txtMiles;
    /**
     * Stays 0 until showReviewResult parses it, so a distance confirmed before then yields a fee
     * of 0.
     */
    private float mileagePrice = 0.0f;//每公里的价格
    private boolean halfFareEnabled = false;//是否开启半日付
    /**
     * Holds the placeholder until a distance is confirmed; the submit check compares against this
     * exact string.
     */
    private String selectedMiles = "请选择";

    /**
     * When non-empty, the distance dialog opens at this value and its confirm button applies it
     * instead of the wheel's selection.
     */
    String presetMiles = null;//预设里程
    private String defaultMiles = "1";

    //乘车人手机
    @Bind(R.id.order_mobile)
    TextView txtMobile;

    //预估费用
    @Bind(R.id.order_totol)
    TextView txtTotal;
    @Bind(R.id.account_banlance)
    TextView txtAccountBanlance;
    @Bind(R.id.account_miles)
    TextView txtAccountMiles;

    /**
     * Builds the launch intent from the application-wide context instead of an activity.
     */
    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), YueActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yue_call;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        //初始化头部titile
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());
        mTitle.setTitle("VIP预约租车");

        //设置半日付开关
        toggleButton.setOnToggleChanged(on -> {
            halfFareEnabled = on;
            if (TextUtils.isEmpty(txtTotal.getText().toString())) return;
            updateTotalFee(txtTotal.getText().toString(), true);
        });


        loadCity();
    }

    @Override
    protected OrderPublishPresenter createPresenter() {
        return new OrderPublishPresenter();
    }

    /**
     * 获取选择框的数据
     *
     * @return 字符串
     */
    private String getCheckedOptions() {
        // Joins, in child order, the texts of checked CheckBox children of checkBoxLayout, and
        // only direct children count. Checked "A" and "C" give "A,C" once the trailing comma is
        // cut; with none checked the result is an empty string.
        String checkData = "";
        int childLength = checkBoxLayout.getChildCount();
        View v;
        for (int i = 0; i < childLength; i++) {
            v = checkBoxLayout.getChildAt(i);
            if (v instanceof CheckBox) {
                CheckBox box = (CheckBox) v;
                checkData = checkData + (box.isChecked() ? box.getText().toString() + "," : "");
            }
        }

        return checkData.length() > 0 ? checkData.substring(0, checkData.length() - 1) : checkData;
    }

    @Override
    @OnClick({R.id.booking_btn_show_profile, R.id.booking_btn_show_time_picker, R.id.booking_layout_time_picked, R.id.btnSubmit, R.id.booking_btn_start_address_picker, R.id.booking_btn_end_address_picker, R.id.order_miles})
    public void onClick(View view) {
        // Both time views open the same picker, and both address pickers receive the current city
        // text.
        switch (view.getId()) {
            case R.id.booking_btn_show_time_picker:
            case R.id.booking_layout_time_picked: {//选择预约时间
                showTimePicker();
                break;
            }
            case R.id.booking_btn_start_address_picker: {//选择出发位置
                Intent intent = SelectAddressActivity.createSearchIntent("出发地点", "从哪里出发", txtCity.getText().toString().trim()
                );
                startActivityForResult(intent, REQUEST_START_ADDRESS);
                break;
            }

            case R.id.booking_btn_end_address_picker: {//选择目的地点
                Intent intent = YueEndAddressActivity.newIntent("目的地", "到哪里去", txtCity.getText().toString().trim());
                startActivityForResult(intent, REQUEST_END_ADDRESS);
                break;
            }

            case R.id.order_miles: {//选择预计里程
                showMileDialog();
                break;
            }

            //提交订单
            case R.id.btnSubmit: {
                // The checks run in this order; the first one that fails shows its toast and
                // returns without publishing.
                if (selectedTime == null) {
                    toastL("请选择出发时间");
                    return;
                }

                if (startPoi == null) {
                    toastL("请选择从哪里出发");
                    return;
                }

                if (endAddress == null || TextUtils.isEmpty(txtEndAddress.getText().toString())) {
                    toastL("请选择到哪里去");
                    return;
                }

                if (selectedMiles.equals("请选择")) {
                    toastL("请选择预计里程");
                    return;
                }

                // After trimming, the phone text must be 11 characters long and must also pass
                // PhoneUtils.isMobileNumber.
                if (TextUtils.isEmpty(txtMobile.getText().toString().trim())
                        || txtMobile.getText().toString().trim().length() != 11
                        || !PhoneUtils.isMobileNumber(txtMobile.getText().toString().trim())) {
                    toastL("请输入正确的乘车人电话");
                    return;
                }

                // The time is checked again at submit. It is rejected when getDiff, counted in
                // minutes from the current time to selectedTime, is below -2, so a lag of up to
                // two minutes still passes.
                if (DateTimeUtils.getDiff(Calendar.getInstance(), selectedTime, DateTimeUtils.TIME_UNIT.MINS) < -2) {
                    toastL("请选择一个当前时间往后的时间");
                    return;
                }


                String accessToken = GlobalContext.getInstance().getUserToken();
                String orderStartTime = DateTimeUtils.formatDate(new Date(selectedTime.getTimeInMillis()), "yyyy-MM-dd HH:mm:ss");
                // Start and end time are both formatted from selectedTime and carry the same
                // value.
                String orderEndTime = DateTimeUtils.formatDate(new Date(selectedTime.getTimeInMillis()), "yyyy-MM-dd HH:mm:ss");
                String fromLatitude = startPoi.getLatLonPoint().getLatitude() + "";
                String fromLongitude = startPoi.getLatLonPoint().getLongitude() + "";
                String startTitle = txtStartAddress.getText().toString();
                String endTitle = txtEndAddress.getText().toString();
                String toLatitude = String.valueOf(endAddress.getLatitude());
                String toLongitude = String.valueOf(endAddress.getLngitude());
                String miles = txtMiles.getText().toString().trim();
                String isHalf = halfFareEnabled ? "1" : "0";
                String mobile = txtMobile.getText().toString().trim();
                String options = getCheckedOptions();
                String area = txtCity.getText().toString();
                presenter.publishOrder(accessToken,orderStartTime, orderEndTime, fromLatitude, fromLongitude, toLatitude, toLongitude, startTitle, endTitle, area, "1", miles, isHalf, mobile, options);


                break;
            }
        }
    }

    @Override
    public void showReviewResult(CommonResultBean result) {
        // Any failure, such as a missing "mileagePrice" entry or absent member info, is swallowed
        // and leaves the earlier price and texts in place.
        try {
            mileagePrice = Float.parseFloat(result.getData().get("mileagePrice").toString());

            //更新余额
            MemberInfoBean member = GlobalContext.getInstance().getMemberInfo();
            // Usable money and coupon add up to one balance. The available distance is that
            // balance divided by the per-kilometre price, so 30 at 2.5 gives 12; both texts use
            // the cab_total_fee_detail format.
            double accountBanlance = member.getCanUseMoney() + member.getCanUseCoupon();
            txtAccountBanlance.setText(String.format(getString(R.string.cab_total_fee_detail), FloatUtils.formatFloat(accountBanlance)));

            //更新可用里程
            txtAccountMiles.setText(String.format(getString(R.string.cab_total_fee_detail), FloatUtils.formatFloat(accountBanlance / mileagePrice)));
        } catch (Exception e) {

        }
    }

    @Override
    public void showReviewStatus(CommonResultBean result) {
        try {
            // On success the order list opens and this screen finishes; otherwise the result's
            // text is toasted and the form stays open for another attempt.
            if (result.getSuccess()) {
                toastL("约租车订单提交成功");
                startActivity(YueOrderlistActivity.newIntent());
                finish();
            } else {
                toastS(result.getText());
            }
        } catch (Exception e) {
            AppLogger.logWarning(e.getMessage());
        }
    }

    /**
     * Receives the message with what set to 0, sent after a time is confirmed in the picker
     * dialog.
     */
    Handler handler = new TimePickerHandler(this);


    /**
     * 封装时间选择器
     */
    private void showTimePicker() {
        // Opens at the last confirmed time, or the first time at
        // DateTimeUtils.getFormatCalendar(10), which the listeners below also use as their
        // reference time.
        Calendar initialTime = selectedTime == null ? DateTimeUtils.getFormatCalendar(10) : selectedTime;
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_datetime_layout4, true)
                .build();

        View view = dialog.getCustomView();
        dialog.setTitle("预约时间");
        timePicker = (TimePicker4) view.findViewById(R.id.timePicker);
        TextView tvDialogTitle = (TextView) view.findViewById(R.id.txt_dialogTitle);
        tvDialogTitle.setText("预约时间");
        // Posted to the UI thread. The hour and minute wheels are rebuilt for the newly chosen
        // date. When getDiff from the reference time to the chosen time is negative, the date,
        // hour and minute wheels are moved back to the reference time instead.
        timePicker.setonDateChangeListener(() -> runOnUiThread(() -> {
            String day = timePicker.getmDate().value;
            String hour = timePicker.getmHour().value;
            String minute = timePicker.getmMin().value;
            Date current = DateTimeUtils.getDateTime(day + " " + hour + ":" + minute);
            Calendar now = DateTimeUtils.getFormatCalendar(10);
            Calendar tmpSelected = Calendar.getInstance();
            tmpSelected.setTime(current);

            timePicker.getmWheelHour().updateData(timePicker.getHourItems(tmpSelected));
            timePicker.getmWheelMin().updateData(timePicker.getMinuteItems(tmpSelected));
            long minutesFromNow = DateTimeUtils.getDiff(now.getTime(), current, DateTimeUtils.TIME_UNIT.MINS);

            if (minutesFromNow < 0) {
                timePicker.getmWheelHour().updateData(timePicker.getHourItems(now));
                timePicker.getmWheelMin().updateData(timePicker.getMinuteItems(now));

                timePicker.updateDate(now);

                timePicker.getmWheelHour().setDefault(timePicker.getHourPosition(now));
                timePicker.getmWheelMin().setDefault(timePicker.getMinutePosition(now));

            } else {
                // For the item labelled "现在" the date wheel is left as it is and only hour and
                // minute are repositioned; any other date item is reselected by its index as well.
                if (timePicker.getmDate().text.equals("现在")) {
                    timePicker.getmWheelHour().setDefault(timePicker.getHourPosition(tmpSelected));
                    timePicker.getmWheelMin().setDefault(timePicker.getMinutePosition(tmpSelected));
                } else {
                    timePicker.getmWheelDate().setDefault(timePicker.getmDate().index);
                    timePicker.getmWheelHour().setDefault(timePicker.getHourPosition(tmpSelected));
                    timePicker.getmWheelMin().setDefault(timePicker.getMinutePosition(tmpSelected));
                }
            }

        }));
        // Changing the hour rebuilds only the minute wheel, with the same negative-difference
        // rule: the minutes fall back to those of the reference time.
        timePicker.setonHourChangeListener(() -> runOnUiThread(() -> {
            Calendar now = DateTimeUtils.getFormatCalendar(10);
            String day = timePicker.getmDate().value;
            String hour = timePicker.getmHour().value;
            String minute = timePicker.getmMin().value;
            Date current = DateTimeUtils.getDateTime(day + " " + hour + ":" + minute);
            Calendar tmpSelected = Calendar.getInstance();
            tmpSelected.setTime(current);
            long minutesFromNow = DateTimeUtils.getDiff(now.getTime(), current, DateTimeUtils.TIME_UNIT.MINS);

            if (minutesFromNow < 0) {
                timePicker.getmWheelMin().updateData(timePicker.getMinuteItems(now));
                timePicker.getmWheelMin().setDefault(timePicker.getMinutePosition(now));
            } else {
                timePicker.getmWheelMin().updateData(timePicker.getMinuteItems(tmpSelected));
                timePicker.getmWheelMin().setDefault(timePicker.getMinutePosition(tmpSelected));
            }
        }));


        // The hour and minute items are filled for initialTime before updateDate positions the
        // picker.
        timePicker.getmWheelHour().updateData(timePicker.getHourItems(initialTime));
        timePicker.getmWheelMin().updateData(timePicker.getMinuteItems(initialTime));

        timePicker.updateDate(initialTime);

        Button btnSure = (Button) view.findViewById(R.id.btnDialogSure);
        Button btnCancle = (Button) view.findViewById(R.id.btnDialogCancel);

        btnSure.setOnClickListener((v) -> {
            Date date = null;
            // The "现在" item ignores the hour and minute wheels and takes the reference time at the
            // moment of confirming.
            if (timePicker.getmDate().text.equals("现在")) {
                date = DateTimeUtils.getFormatCalendar(10).getTime();
            } else {
                String day = timePicker.getmDate().value;
                String hour = timePicker.getmHour().value;
                String minute = timePicker.getmMin().value;
                date = DateTimeUtils.getDateTime(day + " " + hour + ":" + minute);

            }
            // A new Calendar is stored only here, so cancelling leaves any earlier selection
            // untouched; the handler is notified after selectedTime is set.
            selectedTime = Calendar.getInstance();
            selectedTime.setTime(date);
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
            dialog.dismiss();
        });

        btnCancle.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * 预计里程
     */
    private void showMileDialog() {
        // A bottom-style dialog with one wheel of distances; confirming writes selectedMiles and
        // txtMiles and works out the fee again.
        final Dialog dialog = new Dialog(this, R.style.DialogStyleBottom);
        dialog.setTitle("预计里程");

        LayoutInflater inflater = LayoutInflater.from(GlobalContext.getInstance());
        View view = inflater.inflate(R.layout.dialog_outlets_layout, null);

        BaseWheelView wheelView = (BaseWheelView) view.findViewById(R.id.timePicker);
        wheelView.setItems(buildMileOptions());

        // Without a preset, the wheel starts at index 2, the third entry of R.array.miles.
        if (TextUtils.isEmpty(presetMiles)) {
            wheelView.setSeletion(2);
        } else {
            wheelView.setSeletion(presetMiles);
        }

        wheelView.setOnWheelViewListener(new WheelValueListener(this));


        //界面上的一些控件
        TextView tvDialogTitle = (TextView) view.findViewById(R.id.txt_dialogTitle);
        tvDialogTitle.setText("预计里程");
        Button btnSure = (Button) view.findViewById(R.id.btnDialogSure);
        Button btnCancle = (Button) view.findViewById(R.id.btnDialogCancel);

        //对话框上"确定"按钮处理事件
        btnSure.setOnClickListener(v -> {
            // The fee is the whole-kilometre count times mileagePrice, passed as text with
            // onToggle false, so only the half-fare rule applies. For example, 10 at 2.5 gives
            // "25.0", shown as 25, or as 12.5 with half fare on. Integer.parseInt needs each
            // option's value to be a plain integer.
            if (TextUtils.isEmpty(presetMiles)) {
                selectedMiles = wheelView.getSeletedItem().getValue();
                txtMiles.setText(selectedMiles);
                txtMiles.setTextColor(getResources().getColor(R.color.Text_red));
                updateTotalFee(Integer.parseInt(selectedMiles) * mileagePrice + "", false);
                dialog.dismiss();
            } else {
                // With a preset the wheel's choice is not read; the preset is applied only when it
                // differs from the current selection.
                if (!presetMiles.equals(selectedMiles)) {
                    selectedMiles = presetMiles;
                    txtMiles.setText(selectedMiles);
                    txtMiles.setTextColor(getResources().getColor(R.color.Text_red));
                    updateTotalFee(Integer.parseInt(selectedMiles) * mileagePrice + "", false);
                }
                dialog.dismiss();
            }
        });

        btnCancle.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Each entry of R.array.miles becomes an option whose label adds the 公里 suffix and whose value
     * keeps the raw entry, so "10" is shown as "10公里" and confirms as "10".
     */
    private List<SimpleWheelViewData> buildMileOptions() {
        List<SimpleWheelViewData> list = new ArrayList<>();
        String[] models = getResources().getStringArray(R.array.miles);

        for (int i = 0; i < models.length; i++) {
            list.add(new SimpleWheelViewData(models[i] + "公里", models[i]));
        }

        return list;
    }

    private void loadCity() {
        // The city is fixed text here; the address pickers and the order's area field read it back
        // from txtCity.
        txtCity.setText("重庆");
        String token = GlobalContext.getInstance().getUserToken();
        presenter.fetchOrder(token);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String profileTpye = "";
        switch (requestCode) {
            case REQUEST_PROFILE:
                profileTpye = data.getStringExtra("profileTpye");
                txtProfile.setText(profileTpye);
                break;
            case REQUEST_START_ADDRESS:
                startPoi = data.getParcelableExtra("PoiItem");
                txtStartAddress.setText(startPoi.getTitle());
                break;
            case REQUEST_END_ADDRESS:
                endAreaText = data.getStringExtra("areaText");
                endAddress = data.getParcelableExtra("showItem");
                // Both extras are stored as returned, but the end text is only updated when a bean
                // came back.
                if (endAddress != null) {
                    txtEndAddress.setText(endAreaText + endAddress.getName());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Takes a numeric fee as text. With half fare on it shows half the value. With half fare off,
     * a call from the toggle doubles the value to undo an earlier halving, while a call from the
     * distance dialog shows it unchanged. For example, 40 from the dialog with half fare on shows
     * 20, and switching off then parses 20 and shows 40.
     */
    private void updateTotalFee(String originTotalPrice, boolean onToggle) {

        double totalRent = Double.parseDouble(originTotalPrice);

        if (halfFareEnabled) {
            txtTotal.setText(String.format(getString(R.string.cab_total_fee_detail), FloatUtils.formatFloat(totalRent / 2)));
        } else {
            if (onToggle) {
                txtTotal.setText(String.format(getString(R.string.cab_total_fee_detail), FloatUtils.formatFloat(totalRent * 2)));
            } else {
                txtTotal.setText(String.format(getString(R.string.cab_total_fee_detail), FloatUtils.formatFloat(totalRent)));
            }
        }

    }
}
