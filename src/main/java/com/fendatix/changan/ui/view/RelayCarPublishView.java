/*
 * A compound LinearLayout panel for publishing a car relay. It inflates its own layout, binds its
 * views, and holds the chosen pick-up location, address, parking lot ids and start time. Tapping
 * the location row starts a picker activity for a result with request code 1, and the host
 * activity must pass onActivityResult on to handleLocationResult. Tapping the time row opens a
 * TimeSelector that is built on first use. Its confirm callback parses the wheel values into
 * returnTime. setStatus switches the panel between its states, changing which buttons show, how
 * they look, and whether the selectors can be used.
 */
package com.fendatix.changan.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.R;
import com.fendatix.changan.bean.RelayCarPublishInfoBean;
import com.fendatix.changan.ui.activity.instant.LocationPickerActivity;
import com.fendatix.changan.widget.TimePicker6;
import com.fendatix.changan.widget.TimeSelector;
import com.fendatix.changan.widget.WheelView;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RelayCarPublishView extends LinearLayout implements TimeSelector.OnButtonClickListener {
    /**
     * These are the status codes understood by setStatus. Any other value falls through to the
     * publish state.
     */
    public static final int STATUS_REPUBLISH = -1;
    public static final int STATUS_PUBLISH = 0;
    public static final int STATUS_WAIT_RELAY = 1;
    public static final int STATUS_WAIT_RETURN = 2;
    public static final int STATUS_RELAYING = 4;

    @Bind(R.id.tv_location) TextView locationView;
    @Bind(R.id.tv_time) TextView timeView;
    @Bind(R.id.tips) TextView tipsView;
    @Bind(R.id.opt_choose_location) View chooseLocationView;
    @Bind(R.id.opt_choose_time) View chooseTimeView;
    @Bind(R.id.btn_group) View btnGroup;
    @Bind(R.id.btn_cancel) Button btnCancel;
    @Bind(R.id.btn_publish) Button btnPublish;

    /**
     * Holds the state last applied by a show*State method. An unknown code passed to setStatus is
     * stored as STATUS_PUBLISH.
     */
    private int status;
    private LatLng pickLocation;
    private String pickAddress;
    /**
     * Replaced as a whole, either by setData (one id) or by the picker's result list. It is null
     * until one of those runs.
     */
    private List<Long> pklIds;
    /**
     * The relay start time. The displayed range adds 30 minutes to it.
     */
    private Date returnTime;
    private TimeSelector timeSelector;
    private SimpleDateFormat dateFormat;
    /**
     * Sent to the location picker together with the current location. It stays 0 until
     * setTakeParkingLotId is called.
     */
    private long takeParkingLotId;

    public RelayCarPublishView(Context context) {
        this(context, null);
    }

    public RelayCarPublishView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors lead here, so inflation and binding happen once per instance.
     */
    public RelayCarPublishView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @OnClick(R.id.opt_choose_location)
    public void onChooseLocationClick(View view) {
        // The picker can only be started from an Activity context; in any other context the click
        // does nothing. Request code 1 must match the check in handleLocationResult.
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        ((Activity) context).startActivityForResult(
                LocationPickerActivity.createIntent(view.getContext(), pickLocation, takeParkingLotId),
                1);
    }

    public String getPickAddress() {
        return pickAddress;
    }

    public LatLng getPickLocation() {
        return pickLocation;
    }

    /**
     * Returns the field itself, not a copy, so callers can see later replacements only by calling
     * again.
     */
    public List<Long> getPklId() {
        return pklIds;
    }

    public Date getReturnTime() {
        return returnTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * STATUS_PUBLISH and any unlisted code produce an empty label.
     */
    public CharSequence getStatusText() {
        switch (status) {
            case STATUS_REPUBLISH:
                return "重新接力";
            case STATUS_WAIT_RELAY:
                return "等待接力";
            case STATUS_WAIT_RETURN:
                return "等待还车";
            case STATUS_RELAYING:
                return "正在接力中";
            default:
                return "";
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_relay_car_publish, this);
        ButterKnife.bind(this);
        // The same pattern formats the displayed start time and parses the date, hour and minute
        // string built in onConfirm and onCancel. The wheel values must therefore fit yyyy-MM-dd
        // HH:mm.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    }

    @OnClick(R.id.opt_choose_time)
    public void onChooseTimeClick(View view) {
        // The selector is built on the first click and reused. This view registers itself as its
        // button listener, so onConfirm and onCancel land here.
        if (timeSelector == null) {
            timeSelector = new TimeSelector.Builder(view.getContext())
                    .setLeftText("取消")
                    .setRightText("确认")
                    .setPrimaryTitle("选择开始时间")
                    .setSecondaryTitle("开始时间+30分钟为最后时限")
                    .build();
            timeSelector.setButtonListener(this);
        }
        timeSelector.show();
    }

    public void setData(RelayCarPublishInfoBean bean) {
        // A null bean leaves both the stored values and the displayed text as they were.
        if (bean == null) return;
        pickLocation = new LatLng(bean.getLatitude(), bean.getLongitude());
        pickAddress = bean.getAddress();
        // The relay start is read as epoch milliseconds.
        returnTime = new Date(bean.getRelayStartTime());
        // Copying into an ArrayList makes the list mutable, which singletonList alone is not.
        pklIds = new ArrayList<>(Collections.singletonList(bean.getParkinglot()));
        locationView.setText(pickAddress);
        timeView.setText(formatTimeRange());
    }

    /**
     * Shows the grey right arrow on both text views only when enabled. It also enables or disables
     * the two rows, so their click handlers stop firing in read-only states.
     */
    public void setSelectorEnabled(boolean enable) {
        if (enable) {
            locationView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.mipmap.icon_right_arrow_grey, 0);
            timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.mipmap.icon_right_arrow_grey, 0);
        } else {
            locationView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        chooseLocationView.setEnabled(enable);
        chooseTimeView.setEnabled(enable);
    }

    public void setStatus(int status) {
        // The default label comes before STATUS_RELAYING, but case order does not affect matching,
        // so 4 still reaches showRelayingState.
        switch (status) {
            case STATUS_REPUBLISH:
                showRepublishState();
                break;
            case STATUS_WAIT_RELAY:
                showResubmitState();
                break;
            case STATUS_WAIT_RETURN:
                showWaitReturnState();
                break;
            default:
                showPublishState();
                break;
            case STATUS_RELAYING:
                showRelayingState();
                break;
        }
    }

    /**
     * Wait-relay state: both buttons are visible, publish is relabelled to the re-submit string,
     * and the selectors are locked. The colors are ARGB ints, where 0xFFFFFFFF is opaque white.
     */
    private void showResubmitState() {
        status = STATUS_WAIT_RELAY;
        btnGroup.setVisibility(VISIBLE);
        btnPublish.setVisibility(VISIBLE);
        btnCancel.setVisibility(VISIBLE);
        btnPublish.setText(R.string.relay_car_publish_re_submit);
        btnPublish.setBackgroundResource(R.drawable.bg_btn_group_item_blue);
        btnPublish.setTextColor(0xFFFFFFFF);
        btnCancel.setBackgroundResource(R.drawable.bg_btn_group_item_white);
        btnCancel.setTextColor(0xFF26B7BC);
        setSelectorEnabled(false);
    }

    /**
     * Only the cancel button remains. It is restyled as a single blue button and labelled for
     * cancelling the relay.
     */
    private void showWaitReturnState() {
        status = STATUS_WAIT_RETURN;
        btnGroup.setVisibility(VISIBLE);
        btnPublish.setVisibility(GONE);
        btnCancel.setVisibility(VISIBLE);
        btnCancel.setBackgroundResource(R.drawable.bg_btn_group_item_blue_single);
        btnCancel.setTextColor(0xFFFFFFFF);
        btnCancel.setText("取消接力");
        setSelectorEnabled(false);
    }

    /**
     * Hides the whole button group and locks both selectors.
     */
    private void showRelayingState() {
        status = STATUS_RELAYING;
        btnGroup.setVisibility(GONE);
        setSelectorEnabled(false);
    }

    /**
     * Editable state: only the publish button is visible, and the location and time rows can be
     * used.
     */
    private void showPublishState() {
        status = STATUS_PUBLISH;
        btnGroup.setVisibility(VISIBLE);
        btnPublish.setVisibility(VISIBLE);
        btnCancel.setVisibility(GONE);
        btnPublish.setBackgroundResource(R.drawable.bg_btn_group_item_blue_single);
        btnPublish.setText("发布");
        setSelectorEnabled(true);
    }

    /**
     * Same layout as the publish state, with a different label and status code.
     */
    private void showRepublishState() {
        status = STATUS_REPUBLISH;
        btnGroup.setVisibility(VISIBLE);
        btnCancel.setVisibility(GONE);
        btnPublish.setVisibility(VISIBLE);
        btnPublish.setBackgroundResource(R.drawable.bg_btn_group_item_blue_single);
        btnPublish.setText("重新发布");
        setSelectorEnabled(true);
    }

    public void handleLocationResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request or result code are ignored. The extra keys must match
        // what the picker puts in its result. The unchecked cast assumes the extra is a
        // List<Long>. The time text is left untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            pickLocation = data.getParcelableExtra("extra_coord");
            pickAddress = data.getStringExtra("extra_address");
            pklIds = (List<Long>) data.getSerializableExtra("extra_parking_lot_ids");
            locationView.setText(pickAddress);
        }
    }

    /**
     * Example: a 23:45 start shows as the full start date and time, then a dash, then 00:15. The
     * end time is 30*60*1000 = 1,800,000 ms later and shows only hours and minutes, never the next
     * day's date. With no time chosen, a prompt is shown instead.
     */
    private String formatTimeRange() {
        if (returnTime == null) {
            return "请选择接力时间";
        }
        return dateFormat.format(returnTime) + "-" + DateTimeUtils.formatDate(new Date(returnTime.getTime() + 30 * 60 * 1000), "HH:mm");
    }

    public void setTakeParkingLotId(long takeParkingLotId) {
        this.takeParkingLotId = takeParkingLotId;
    }

    @Override public void onConfirm(TimeSelector selector, TimePicker6 timePicker) {
        WheelView.WheelItem date = timePicker.getmDate();
        WheelView.WheelItem hour = timePicker.getmHour();
        WheelView.WheelItem min = timePicker.getmMin();
        // Joins the wheel values as date, a space, then hour:minute, so dateFormat can parse them.
        String dateString = date.value + " " + hour.value + ":" + min.value;
        try {
            // If parsing fails, returnTime keeps its previous value, but the text is still
            // refreshed and the dialog dismissed.
            returnTime = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timeView.setText(formatTimeRange());
        selector.dismiss();
    }

    /**
     * Cancelling leaves returnTime alone and does not call dismiss. It only moves the wheels when
     * their time is already in the past.
     */
    @Override public void onCancel(TimeSelector selector, TimePicker6 timePicker) {
        WheelView.WheelItem date = timePicker.getmDate();
        WheelView.WheelItem hour = timePicker.getmHour();
        WheelView.WheelItem min = timePicker.getmMin();
        String dateString = date.value + " " + hour.value + ":" + min.value;
        try {
            Date cancelDate = dateFormat.parse(dateString);
            if (cancelDate.before(new Date())) {
                // round the current time up to the next ten minutes
                Calendar now = Calendar.getInstance();
                int currentMin = now.get(Calendar.MINUTE);
                // Example: minute 43 gives 4.3, ceil gives 5, so the minute becomes 50. Minute 40
                // stays 40. Minute 55 becomes 60, which a lenient Calendar rolls into the next
                // hour.
                double result = currentMin / (double) 10;
                now.set(Calendar.MINUTE, ((int) Math.ceil(result)) * 10);
                now.set(Calendar.SECOND, 0);
                now.set(Calendar.MILLISECOND, 0);
                timePicker.setTimeAndHours(now);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
