/*
 * A car-use request form: it reads the booking context from intent extras, fills the screen
 * according to one of three create types, and lets the user pick take and return times, a return
 * outlet, a usage and a project before submitting through ApprovalPresenter. init must run
 * findViews, then bindListeners, then read the extras, then initViews, because initViews and the
 * listeners use the fields those steps fill. takeCalendar and returnCalendar are shared by the
 * pickers, the fee query and submitOrder, and each picker confirmation may replace or clear them.
 * The presenter reports back through the UnitTypeView methods, and results from the outlet map and
 * the project list come back through onActivityResult under request codes 101 and 102.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantProjectTypeBean;
import com.fendatix.changan.bean.InstantUnitTypeBean;
import com.fendatix.changan.instant.ApprovalPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.ProjectTypeAdapter;
import com.fendatix.changan.view.instant.UnitTypeView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.TimePicker6;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class InstantCarAskForActivity extends DkBaseActivity<UnitTypeView, ApprovalPresenter> implements UnitTypeView {
    /**
     * Values of the "createInstantCarType" extra; init falls back to type one when the extra is
     * missing, and the type picks the layout, the title and the presenter call used on submit.
     */
    public static final int CREATE_TYPE_ONE = 1;
    public static final int CREATE_TYPE_TWO = 2;
    public static final int CREATE_TYPE_THREE = 3;
    private CustomTitleView titleView;
    private TextView preContractTip;
    private LinearLayout carMessageLayout;
    private TextView carNumText;
    private TextView carTypeText;
    private TextView takeLetText;
    private RelativeLayout returnLetLayout;
    private TextView returnLetText;
    /**
     * Sent as "estiRetAddrId"; it starts as the "estiRetId" extra, becomes takeLetId when no
     * return address was passed in, and is replaced by the map picker result.
     */
    private long returnLetId;
    private long takeLetId;
    private String takeLetName;
    private LinearLayout takeTimeLayout;
    private TextView takeTimeText;
    private LinearLayout returnTimeLayout;
    private TextView returnTimeText;
    private FlowRadioGroup usageGroup;
    private CheckBox notResponsibilityBox;
    EditText otherUsageEdit;
    private LinearLayout moneyLayout;
    private TextView moneyText;
    private Button submitButton;
    /***********用车下单相关信息**************/
    private long carId;
    private boolean isInsure;
    private int orderType;
    private long publishId;
    /**
     * Take time for non-modeOne orders; init defaults it to the current time when the extra is
     * absent.
     */
    private long relayEndTime;
    private long startTime;
    /**
     * Null until set; submitOrder formats it unguarded for types one and two, so those types rely
     * on initViews having set it.
     */
    private Calendar takeCalendar;
    private Calendar returnCalendar;
    private String carNum;
    private String carType;
    private String returnAddress;
    private double returnLat;
    private double returnLon;

    private int createType = CREATE_TYPE_ONE;

    /**
     * Sent as "usage"; it keeps its default 0 unless something else assigns it, and 0 makes
     * submitOrder require the free-text usage note.
     */
    int usage;

    private RelativeLayout projectLayout;
    private TextView projectInfoText;
    private InstantProjectTypeBean projectInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_car_ask_for;
    }

    @Override
    protected boolean useButter() {
        return false;
    }

    /**
     * Asks the presenter for the estimated fee, only when both calendars exist and never for type
     * three. takeCalendar is rebuilt first from orderType (now for modeOne, relayEndTime
     * otherwise) before both times are formatted as "yyyy-MM-dd HH:mm:ss".
     */
    private void loadTotalFee() {
        if (createType == CREATE_TYPE_THREE) {
            return;
        }
        if (takeCalendar != null && returnCalendar != null) {
            HashMap<String, Object> unitTypeParams = new HashMap<>();
            unitTypeParams.put("access_token", GlobalContext.getInstance().getUserToken());
            if(orderType == AppConstants.modeOne){
                takeCalendar=Calendar.getInstance();
            }else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(relayEndTime);
                takeCalendar=calendar;
            }
            unitTypeParams.put("bookedTakeTime", DateTimeUtils.formatDate(takeCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            unitTypeParams.put("estiRetTime", DateTimeUtils.formatDate(returnCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            unitTypeParams.put("car", carId);
            unitTypeParams.put("takeAddr", takeLetId);
            unitTypeParams.put("isInsure", isInsure);
            presenter.queryTotalFee(unitTypeParams);
        }
    }

    @Override
    public void showUnitError(String error) {
        // Presenter errors are written into the fee row in place of an amount.
        moneyText.setText(error);
    }

    /**
     * Fills the views from the intent extras, so it must run after init has read them. Type three
     * leaves takeCalendar untouched, so it stays null until its take time row is picked.
     */
    private void initViews() {
        if (createType == CREATE_TYPE_THREE) {
            // Type three hides the car details and fee row and shows the checkbox whose state is
            // sent as isInsure on submit.
            preContractTip.setVisibility(View.VISIBLE);
            carMessageLayout.setVisibility(View.GONE);
            notResponsibilityBox.setVisibility(View.VISIBLE);
            moneyLayout.setVisibility(View.GONE);
            takeTimeLayout.setVisibility(View.VISIBLE);
        } else {
            preContractTip.setVisibility(View.VISIBLE);
            carMessageLayout.setVisibility(View.VISIBLE);
            carNumText.setText(carNum);
            carTypeText.setText(carType);
            notResponsibilityBox.setVisibility(View.GONE);
            if (createType == CREATE_TYPE_TWO) {
                // Type two takes the car at the startTime extra, which only the second
                // createIntent overload supplies; without it this is the epoch.
                takeCalendar = Calendar.getInstance();
                takeCalendar.setTimeInMillis(startTime);
            } else if (createType == CREATE_TYPE_ONE) {
                if (orderType == AppConstants.modeOne) {
                    takeCalendar = Calendar.getInstance();
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(relayEndTime);
                    takeCalendar = calendar;
                }
            }
        }
        // The "" + prefix turns a missing name into the text "null" instead of passing null.
        takeLetText.setText("" + takeLetName);
        returnLetText.setText(returnAddress);
        // Every type starts with a return time one hour from now, unrounded: opened at 09:05 it
        // shows 10:05. This lets submit pass its return-time check unless the take picker later
        // clears it.
        returnCalendar = Calendar.getInstance();
        returnCalendar.add(Calendar.HOUR_OF_DAY, 1);
        returnTimeText.setText(DateTimeUtils.formatDate(returnCalendar.getTime(), "MM-dd HH:mm"));
    }

    private void bindListeners() {
        titleView.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        returnLetLayout.setOnClickListener((view) -> {
            // The chosen outlet comes back in onActivityResult under request code 101.
            Intent intent = SelectReturnCarLetFromMapActivity.createIntentForHost(takeLetId, 2, 0L);
            startActivityForResult(intent, 101);
        });
        // Only type three shows the take time row; the other types take the car at a known time.
        takeTimeLayout.setOnClickListener((view) -> showTakeTimePicker());
        returnTimeLayout.setOnClickListener((view) -> {
            // Type three has no takeCalendar until a take time is confirmed, so this blocks the
            // return picker until then.
            if (takeCalendar == null) {
                toastL("请先选择还车时间");
                return;
            }
            showReturnTimePicker();
        });
        projectLayout.setOnClickListener((v) -> {
            // The chosen project comes back in onActivityResult under request code 102.
            startActivityForResult(InstantOrderProjectListActivity.newIntent(), 102);
        });
        // 申请用车
        submitButton.setOnClickListener(view -> submitOrder());
    }

    private void findViews() {
        titleView = (CustomTitleView) findViewById(R.id.view_title);
        preContractTip = (TextView) findViewById(R.id.tvPreContractTxtTip);
        carMessageLayout = (LinearLayout) findViewById(R.id.linearCarMessageForBook);
        carNumText = (TextView) findViewById(R.id.tvInstantCarNum);
        carTypeText = (TextView) findViewById(R.id.tvInstantCarType);
        takeLetText = (TextView) findViewById(R.id.tvInstantCarTakeLet);
        returnLetLayout = (RelativeLayout) findViewById(R.id.flReturnCarLet);
        returnLetText = (TextView) findViewById(R.id.tvInstantCarReturnLet);
        takeTimeLayout = (LinearLayout) findViewById(R.id.linearInstantTakeCarTime);
        takeTimeText = (TextView) findViewById(R.id.tvInstantTakeCarTime);
        returnTimeLayout = (LinearLayout) findViewById(R.id.linearInstantReturnCarTime);
        returnTimeText = (TextView) findViewById(R.id.tvInstantReturnCarTime);
        usageGroup = (FlowRadioGroup) findViewById(R.id.rgInstantCarProFile);
        otherUsageEdit = (EditText) findViewById(R.id.etOtherProFile);
        notResponsibilityBox = (CheckBox) findViewById(R.id.cbInstantNotResponsibilityForPreContract);
        moneyLayout = (LinearLayout) findViewById(R.id.linearForInstantMayBeMoney);
        moneyText = (TextView) findViewById(R.id.tvInstantMayBeMoney);
        submitButton = (Button) findViewById(R.id.btnSubmit);

        projectLayout = (RelativeLayout) findViewById(R.id.layoutProjectInfo);
        projectInfoText = (TextView) findViewById(R.id.tvProjectInfo);
    }

    @Override
    protected ApprovalPresenter createPresenter() {
        return new ApprovalPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findViews();
        bindListeners();
        // Listeners were bound before these reads, which is fine because each listener reads the
        // fields only when it fires.
        createType = getIntent().getIntExtra("createInstantCarType", CREATE_TYPE_ONE);
        takeLetId = getIntent().getLongExtra("takeLetId", 0l);
        takeLetName = getIntent().getStringExtra("takeLetName");
        startTime = getIntent().getLongExtra("startTime", 0l);
        carNum = getIntent().getStringExtra("carNum");
        carType = getIntent().getStringExtra("carType");
        carId = getIntent().getLongExtra("car", 0l);
        isInsure = getIntent().getBooleanExtra("isInsure", false);
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        publishId = getIntent().getLongExtra("publishId", 0l);
        relayEndTime = getIntent().getLongExtra("relayEndTime", System.currentTimeMillis());
        returnLetId=getIntent().getLongExtra("estiRetId",0);
        returnAddress=getIntent().getStringExtra("estiRetAddr");
        // With no return address passed in, the return outlet defaults to the take outlet, so
        // submit's empty-address check only trips when takeLetName is empty too.
        if(TextUtils.isEmpty(returnAddress)){
            returnLetId=takeLetId;
            returnAddress=takeLetName;
        }
        if (createType == CREATE_TYPE_ONE || createType == CREATE_TYPE_TWO) {
            titleView.setTitle("用车申请");
        } else {
            titleView.setTitle("提交申请");
        }
        // The submit label depends on the member's isRatify flag.
        if (!GlobalContext.getInstance().getMemberInfo().isRatify()) {
            submitButton.setText("确认用车");
        } else {
            submitButton.setText("申请用车");
        }
        initViews();
        // Runs after initViews so the usage group and project row exist before the presenter's
        // callbacks fill them.
        loadDefaultCarAsk();
    }

    private void loadDefaultCarAsk() {
        presenter.queryDefaultCarAsk();
    }

    /**
     * 选取还车时间
     *
     */
    private void showReturnTimePicker() {
        // Type one recomputes takeCalendar the same way loadTotalFee does, so the picker starts
        // from a current value.
        if (createType == CREATE_TYPE_ONE) {
            if(orderType == AppConstants.modeOne){
                takeCalendar = Calendar.getInstance();
            }else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(relayEndTime);
                takeCalendar=calendar;
            }
        }
        View pickerView = LayoutInflater.from(this).inflate(R.layout.dialog_datetime_layout_for_car_info, null);
        TextView title = (TextView) pickerView.findViewById(R.id.tvTimeTitle);
        title.setText("还车时间");
        // The window is made focusable and given a background before showing so that it takes
        // input and can be closed by touching outside.
        final PopupWindow pw = new PopupWindow(pickerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pw.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        pw.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_instant_car_ask_for, null), Gravity.BOTTOM, 0, 0);
        final TimePicker6 timePicker = (TimePicker6) pickerView.findViewById(R.id.timePicker);
        timePicker.setmMaxDay(30);
        timePicker.setDur(10);
        Calendar calendar = Calendar.getInstance();
        if (takeCalendar != null) {
            // The picker starts 10 minutes (600000 ms) after the take time; `calendar` keeps that
            // value and is the floor that live scrolling snaps back to.
            calendar.setTimeInMillis(takeCalendar.getTimeInMillis() + 10 * 60 * 1000l);
            timePicker.setTimeAndHours(calendar);
        } else {
            Calendar currentTime = Calendar.getInstance();
            // Rounds the minute up to a multiple of 10 and drops seconds: if getMinute gives 23,
            // ceil(2.3) = 3 sets minute 30; if it gives 55, ceil(5.5) = 6 sets 60, which the
            // lenient Calendar carries into the next hour.
            currentTime.set(Calendar.MINUTE, new Double(Math.ceil(DateTimeUtils.getMinute(currentTime.getTime()) / 10.0)).intValue() * 10);
            currentTime.set(Calendar.SECOND, 0);
            currentTime.set(Calendar.MILLISECOND, 0);
            timePicker.setTimeAndHours(currentTime);
        }
        TextView sure = (TextView) pickerView.findViewById(R.id.id_txt_sure);
        TextView cancel = (TextView) pickerView.findViewById(R.id.id_txt_cancel);
        // Checks each scroll on the UI thread and resets the wheels when the choice is too early,
        // so an invalid time is rarely left showing.
        timePicker.setonDateChangeListener(() -> {
            getRxContext().runOnUiThread(() -> {
                Date targetTime = DateTimeUtils.getDateTime(timePicker.getmDate().value + " " + timePicker.getmHour().value + ":" + timePicker.getmMin().value);
                if (takeCalendar != null) {
                    // Compares with take time + 10 minutes, not the take time itself: with take at
                    // 14:00, scrolling to 14:05 gives a negative difference and snaps back to
                    // 14:10.
                    int differTime = (int) Math.floor(DateTimeUtils.getDiff(calendar.getTime(), targetTime, DateTimeUtils.TIME_UNIT.MINS));
                    if (differTime < 0) {
                        getRxContext().toastL("还车时间应晚于取车时间");
                        timePicker.setTimeAndHours(calendar);
                    }
                } else {
                    Calendar currentTime = Calendar.getInstance();
                    currentTime.set(Calendar.MINUTE, new Double(Math.ceil(DateTimeUtils.getMinute(currentTime.getTime()) / 10.0)).intValue() * 10);
                    currentTime.set(Calendar.SECOND, 0);
                    currentTime.set(Calendar.MILLISECOND, 0);
                    int differTime = (int) Math.floor(DateTimeUtils.getDiff(currentTime.getTime(), targetTime, DateTimeUtils.TIME_UNIT.MINS));
                    if (differTime < 0) {
                        getRxContext().toastL("还车时间不可早于当前时间");
                        timePicker.setTimeAndHours(currentTime);
                    }
                }
            });
        });
        sure.setOnClickListener(v -> {
            DecimalFormat df = new DecimalFormat("00");
            Date targetTime = DateTimeUtils.getDateTime(timePicker.getmDate().value + " " + timePicker.getmHour().value + ":" + timePicker.getmMin().value);
            Calendar currentTime = Calendar.getInstance();
            currentTime.set(Calendar.MINUTE, new Double(Math.ceil(DateTimeUtils.getMinute(currentTime.getTime()) / 10.0)).intValue() * 10);
            currentTime.set(Calendar.SECOND, 0);
            currentTime.set(Calendar.MILLISECOND, 0);
            if (takeCalendar != null) {
                // The confirm check uses takeCalendar directly and rejects a zero difference too,
                // so a return time equal to the take time never becomes returnCalendar.
                int differTime = (int) Math.floor(DateTimeUtils.getDiff(takeCalendar.getTime(), targetTime, DateTimeUtils.TIME_UNIT.MINS));
                if (differTime <= 0) {
                    getViewContext().toastL("还车时间应晚于取车时间");
                    return;
                }
            } else {
                int differTime = (int) Math.floor(DateTimeUtils.getDiff(currentTime.getTime(), targetTime, DateTimeUtils.TIME_UNIT.MINS));
                if (differTime < 0) {
                    getViewContext().toastL("还车时间不可早于当前时间");
                    return;
                }
            }
            // Only reached when the checks pass, so a rejected choice leaves the previous
            // returnCalendar and text in place and the popup open.
            returnCalendar = Calendar.getInstance();
            returnCalendar.setTime(targetTime);
            returnTimeText.setText(DateTimeUtils.formatDate(returnCalendar.getTime(), "MM-dd HH:mm"));
            // Refreshes the fee for the new return time before closing; loadTotalFee returns at
            // once for type three.
            loadTotalFee();
            pw.dismiss();
        });
        cancel.setOnClickListener(v -> pw.dismiss());
    }

    private void showTakeTimePicker() {
        View pickerView = LayoutInflater.from(this).inflate(R.layout.dialog_datetime_layout_for_car_info, null);
        final PopupWindow pw = new PopupWindow(pickerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pw.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        pw.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_instant_car_ask_for, null), Gravity.BOTTOM, 0, 0);
        final TimePicker6 timePicker = (TimePicker6) pickerView.findViewById(R.id.timePicker);
        // The take picker offers a shorter range (10) than the return picker (30).
        timePicker.setmMaxDay(10);
        timePicker.setDur(10);
        Calendar calendar = Calendar.getInstance();
        // Same round-up to the next 10 minutes as in the return picker; this value is also the
        // floor for live scrolling below.
        calendar.set(Calendar.MINUTE, new Double(Math.ceil(DateTimeUtils.getMinute(calendar.getTime()) / 10.0)).intValue() * 10);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        timePicker.setTimeAndHours(calendar);
        TextView sure = (TextView) pickerView.findViewById(R.id.id_txt_sure);
        TextView cancel = (TextView) pickerView.findViewById(R.id.id_txt_cancel);
        timePicker.setonDateChangeListener(() -> {
            getRxContext().runOnUiThread(() -> {
                Date targetTime = DateTimeUtils.getDateTime(timePicker.getmDate().value + " " + timePicker.getmHour().value + ":" + timePicker.getmMin().value);
                int differTime = (int) Math.floor(DateTimeUtils.getDiff(calendar.getTime(), targetTime, DateTimeUtils.TIME_UNIT.MINS));
                if (differTime < 0) {
                    getRxContext().toastL("取车时间不可早于当前时间");
                    timePicker.setTimeAndHours(calendar);
                }
            });
        });
        sure.setOnClickListener(v -> {
            DecimalFormat df = new DecimalFormat("00");
            Date targetTime = DateTimeUtils.getDateTime(timePicker.getmDate().value + " " + timePicker.getmHour().value + ":" + timePicker.getmMin().value);
            Calendar currentTime = Calendar.getInstance();
            currentTime.set(Calendar.MINUTE, new Double(Math.ceil(DateTimeUtils.getMinute(currentTime.getTime()) / 10.0)).intValue() * 10);
            currentTime.set(Calendar.SECOND, 0);
            currentTime.set(Calendar.MILLISECOND, 0);
            // Re-rounds the current time at confirm, so a picker left open past a 10-minute
            // boundary can reject a time that was valid when shown.
            int differTime = (int) Math.floor(DateTimeUtils.getDiff(currentTime.getTime(), targetTime, DateTimeUtils.TIME_UNIT.MINS));
            if (differTime < 0) {
                getRxContext().toastL("取车时间不可早于当前时间");
                return;
            }
            takeCalendar = Calendar.getInstance();
            takeCalendar.setTime(targetTime);
            takeTimeText.setText(DateTimeUtils.formatDate(takeCalendar.getTime(), "MM-dd HH:mm"));
            // A return time at or before the new take time is dropped and the row shows its prompt
            // again, so submit will ask for a new return time.
            if (returnCalendar != null && returnCalendar.getTimeInMillis() <= takeCalendar.getTimeInMillis()) {
                returnCalendar = null;
                returnTimeText.setText("请点击选择");
            }
            loadTotalFee();
            pw.dismiss();
        });
        cancel.setOnClickListener(v -> pw.dismiss());
    }

    private void submitOrder() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Types one and two send the car id; type three sends none but must have a confirmed take
        // time, since takeCalendar is formatted right after.
        switch (createType) {
            case CREATE_TYPE_ONE:
                params.put("car", carId);
                break;
            case CREATE_TYPE_TWO:
                params.put("car", carId);
                break;
            case CREATE_TYPE_THREE:
                if (takeCalendar == null) {
                    toastL("请选择取车时间");
                    return;
                }
                break;
        }
        params.put("bookedTakeTime", DateTimeUtils.formatDate(takeCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        // Checks run in order (return time, return address, usage note) and the first failure
        // shows a toast and stops, so nothing is sent.
        if (returnCalendar == null) {
            toastL("请选择还车时间");
            return;
        }
        if(TextUtils.isEmpty(returnAddress)){
            toastL("请选择预计还车网点");
            return;
        }
        params.put("estiRetAddr", returnAddress);
        params.put("isInsure", isInsure);
        params.put("usage", usage);
        // Usage 0 means the free-text field is the usage and must not be blank after trimming.
        if (usage == 0) {
            if (TextUtils.isEmpty(otherUsageEdit.getText().toString().trim())) {
                toastL("请输入具体用途");
                return;
            }
            params.put("usageNote", otherUsageEdit.getText().toString().trim());
        }
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("takeAddr", takeLetId);
        params.put("estiRetAddrId", returnLetId);
        params.put("estiRetTime", DateTimeUtils.formatDate(returnCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        // The presenter call depends on the create type; for type one a selected project with a
        // positive cspi id adds "cspiId" and goes to submitApprovalCancel instead of submitCarAsk.
        switch (createType) {
            case CREATE_TYPE_ONE:
                params.put("orderType", orderType);
                // publishId is only sent for modeSix orders, even though the fourth createIntent
                // overload always supplies it.
                if (orderType == AppConstants.modeSix) {
                    params.put("publishId", publishId);
                }
                if (projectInfo != null && projectInfo.getCspi_id() > 0) {
                    params.put("cspiId", projectInfo.getCspi_id());
                    presenter.submitApprovalCancel(params);
                } else {
                    presenter.submitCarAsk(params, orderType);
                }
                break;
            case CREATE_TYPE_TWO:
                presenter.submitApproval(params, orderType);
                break;
            case CREATE_TYPE_THREE:
                // Replaces the earlier isInsure value, since HashMap.put overwrites, so type three
                // sends the checkbox state instead of the intent extra.
                params.put("isInsure", notResponsibilityBox.isChecked());
                presenter.queryCarAskList(params, orderType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data leave the current selection unchanged.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 101:
                    // The outlet name is shown and sent later as "estiRetAddr", and the id as
                    // "estiRetAddrId".
                    returnAddress = data.getStringExtra("estiRetName");
                    returnLat = data.getDoubleExtra("lat", 0);
                    returnLon = data.getDoubleExtra("lon", 0);
                    returnLetId=data.getLongExtra("returnLetId",0);
                    returnLetText.setText(returnAddress);
                    break;
                case 102:
                    projectInfo = data.getParcelableExtra("projectInfo");
                    if (projectInfo != null) {
                        // A real project (positive cspi id) shows name, manager and mobile through
                        // the project_info format string; otherwise only its name is shown.
                        if (projectInfo.getCspi_id() > 0) {
                            String info = String.format(getResources().getString(R.string.project_info), projectInfo.getCspi_name(), projectInfo.getCsm_name(), projectInfo.getCsm_mobile());
                            projectInfoText.setText(info);
                        } else {
                            projectInfoText.setText(projectInfo.getCspi_name());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showUnitTypes(List<InstantUnitTypeBean> typeBeen) {
        // An empty or null list hides the usage group, leaving usage unchanged.
        if (typeBeen != null && typeBeen.size() > 0) {
            usageGroup.setVisibility(View.VISIBLE);
            for (InstantUnitTypeBean instantUnitTypeBean : typeBeen) {
                RadioButton unitTypeRadioButton =
                        (RadioButton) LayoutInflater.from(this).inflate(R.layout.rb_instant_car_pro_file, usageGroup, false);
                // Each bean's id becomes the radio button's view id, narrowed from long to int.
                unitTypeRadioButton.setId((int) instantUnitTypeBean.getId());
                unitTypeRadioButton.setText(instantUnitTypeBean.getText());
                usageGroup.addView(unitTypeRadioButton);
            }
            // The listener is attached before the first button is toggled, so the default
            // selection is made with it in place.
            usageGroup.setOnCheckedChangeListener(new ReturnCarRadioCheckedListener(this));
            ((RadioButton) usageGroup.getChildAt(0)).toggle();
        } else {
            usageGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Carries only the type and take outlet; every other extra falls back to init's defaults, with
     * relayEndTime becoming the current time.
     */
    public static Intent createIntent(int type, long takeLetId, String takeLetName) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantCarAskForActivity.class);
        intent.putExtra("createInstantCarType", type);
        intent.putExtra("takeLetId", takeLetId);
        intent.putExtra("takeLetName", takeLetName);
        return intent;
    }

    /**
     * The only overload that sets startTime, which type two uses as its take time.
     */
    public static Intent createIntent(int type, long takeLetId, String takeLetName, long startTime, String carNum, String carType, boolean isInsure, long carId) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantCarAskForActivity.class);
        intent.putExtra("createInstantCarType", type);
        intent.putExtra("takeLetId", takeLetId);
        intent.putExtra("takeLetName", takeLetName);
        intent.putExtra("startTime", startTime);
        intent.putExtra("carNum", carNum);
        intent.putExtra("carType", carType);
        intent.putExtra("isInsure", isInsure);
        intent.putExtra("car", carId);
        return intent;
    }

    /**
     * Passes a suggested return outlet; an empty estiRetAddr makes init fall back to the take
     * outlet.
     */
    public static Intent createIntent(int type, long takeLetId, String takeLetName, String carNum, String carType, boolean isInsure, long carId, int orderType,String estiRetAddr,long estiRetId) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantCarAskForActivity.class);
        intent.putExtra("createInstantCarType", type);
        intent.putExtra("takeLetId", takeLetId);
        intent.putExtra("takeLetName", takeLetName);
        intent.putExtra("carNum", carNum);
        intent.putExtra("carType", carType);
        intent.putExtra("isInsure", isInsure);
        intent.putExtra("car", carId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("estiRetId", estiRetId);
        intent.putExtra("estiRetAddr", estiRetAddr);
        return intent;
    }

    /**
     * For relay-style orders: relayEndTime becomes the take time whenever orderType is not
     * modeOne, and publishId is sent for modeSix.
     */
    public static Intent createIntent(int type, long takeLetId, String takeLetName, String carNum, String carType, boolean isInsure, long carId, int orderType, long publishId, long relayEndTime) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantCarAskForActivity.class);
        intent.putExtra("createInstantCarType", type);
        intent.putExtra("takeLetId", takeLetId);
        intent.putExtra("takeLetName", takeLetName);
        intent.putExtra("carNum", carNum);
        intent.putExtra("carType", carType);
        intent.putExtra("isInsure", isInsure);
        intent.putExtra("car", carId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("publishId", publishId);
        intent.putExtra("relayEndTime", relayEndTime);
        return intent;
    }

    private ProjectTypeAdapter typeAdapter;
    private List<String> items;

    @Override
    public void showRefreshing(boolean isRefreshing) {
        // The presenter's refreshing flag decides whether the project row is shown.
        projectLayout.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
    }
}
