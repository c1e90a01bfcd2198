/*
 * Lets a user book a test drive of one car model. The user picks a store through another screen's
 * result, then a pickup time, a drive type ("0" experience or "1" deep) and, for deep drives, a
 * day count, and submits. Each dialog writes its choice into a pending field through a wheel
 * listener, and the choice is committed only when the dialog is confirmed. refreshSubmitState then
 * decides whether the submit button is enabled and, for deep drives, sends the period to the
 * presenter. Results come back through the DeepOrderPriceView callbacks: available drive types,
 * fee figures, and the submit outcome.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CarStoreInfoBean;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.DeepOrderPriceBean;
import com.fendatix.changan.bean.LimitTimeBean;
import com.fendatix.changan.bean.OutletsBean;
import com.fendatix.changan.bean.TestDriveCarModelBean;
import com.fendatix.changan.presenter3.OrderPresenter3;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.activity.order.AllOrderActivity;
import com.fendatix.changan.view2.DeepOrderPriceView;
import com.fendatix.changan.widget.BaseWheelView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.TimePicker5;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SubmitTestDriveActivity extends DkBaseActivity<DeepOrderPriceView, OrderPresenter3>
        implements DeepOrderPriceView, View.OnClickListener {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_go_where)
    TextView tvGoWhere;
    @Bind(R.id.tv_test_start_time)
    TextView tvTestStartTime;
    @Bind(R.id.tv_test_drive_type)
    TextView tvTestDriveType;
    @Bind(R.id.tv_test_deep_time)
    TextView tvTestDeepTime;
    @Bind(R.id.linearDeepTestDriveFee)
    LinearLayout linearDeepTestDriveFee;
    @Bind(R.id.tvTestDriveDepositionNum)
    TextView tvTestDriveDepositionNum;
    @Bind(R.id.tvTestDriveOrderFeeEstimate)
    TextView tvTestDriveOrderFeeEstimate;
    @Bind(R.id.tvTestDriveInsurance)
    TextView tvTestDriveInsurance;
    @Bind(R.id.tvTestDriveAllFeeInsurance)
    TextView tvTestDriveAllFeeInsurance;
    @Bind(R.id.cbTestDriveInsurance)
    CheckBox cbTestDriveInsurance;
    @Bind(R.id.cbUserAgreement)
    CheckBox cbUserAgreement;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    private TestDriveCarModelBean testDriveCarModel;
    /**
     * Zero means no store has been returned yet; refreshSubmitState stops at once while it is
     * zero.
     */
    private long storeId = 0;
    /**
     * Drive-type options offered for the chosen store. It is emptied on every store change and
     * refilled by showDeepOrderCounts, and the drive-type dialog refuses to open while it is
     * empty.
     */
    List<OutletsBean> outlets = new ArrayList<>();
    private String driveTypeName = "体验试驾";
    private String driveTypeValue = "0";// 0、体验试驾 1、深度试驾
    /**
     * Pending values are copied into driveTypeName/driveTypeValue (and displayDays/dayCount) only
     * by the dialogs' confirm buttons, so cancelling or dismissing a dialog leaves the committed
     * choice unchanged.
     */
    String pendingDriveTypeValue = "0";
    String pendingDriveTypeName = "体验试驾";
    private String displayDays = "1";
    /**
     * Parsed as a number both for the order's bespoke days and for the deep-drive end time, so it
     * must stay a numeric string.
     */
    private String dayCount = "1";
    String pendingDayCount = "1";
    String pendingDisplayDays = "1";
    /**
     * Its getAppTimerSep is the minute step used both to round the default start time and to space
     * the time picker.
     */
    private LimitTimeBean limitTime;
    private Calendar nowCalendar;
    private Calendar startCalendar;
    /**
     * Stays null until showDeepOrderPrice runs, and the insurance listener skips the total while
     * it is null.
     */
    DeepOrderPriceBean deepOrderPrice;
    private TimePicker5 timePicker;
    private CarStoreInfoBean selectedStore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_test_drive;
    }

    @Override
    protected OrderPresenter3 createPresenter() {
        return new OrderPresenter3();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, v -> finish());
        mTitle.setTitle("提交预约单");
        testDriveCarModel = getIntent().getParcelableExtra("testDriveCarModelBean");
        tvCarType.setText(getIntent().getStringExtra("carType"));

        limitTime = GlobalContext.getInstance().getLimitTime();

        startCalendar = Calendar.getInstance();
        // Rounds the current minute up to the next multiple of the step: with a step of 15, minute
        // 37 gives ceil(2.47)=3, so 45. Minute 50 gives 4, so 60, which the lenient Calendar rolls
        // into the next hour at :00. Minute 0 stays 0.
        int targetRemainder = (int) Math.ceil(Double.parseDouble(String.valueOf(
                DateTimeUtils.getMinute(startCalendar.getTime()))) /
                Double.parseDouble(String.valueOf(limitTime.getAppTimerSep())));
        int targetMinu = targetRemainder * limitTime.getAppTimerSep();
        startCalendar.set(Calendar.MINUTE, targetMinu);
        // Seconds and milliseconds are zeroed so the start time sent to the server falls exactly
        // on the rounded minute.
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        nowCalendar = Calendar.getInstance();
        int targetRemainder2 = (int) Math.ceil(Double.parseDouble(String.valueOf(
                DateTimeUtils.getMinute(nowCalendar.getTime()))) /
                Double.parseDouble(String.valueOf(limitTime.getAppTimerSep())));
        int targetMinu2 = targetRemainder2 * limitTime.getAppTimerSep();
        nowCalendar.set(Calendar.MINUTE, targetMinu2);
        nowCalendar.set(Calendar.SECOND, 0);
        nowCalendar.set(Calendar.MILLISECOND, 0);

        cbUserAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> refreshSubmitState());
        // Toggling insurance recomputes the displayed total: deposit plus rent, plus the
        // deductible when checked. The sum is rounded half-up to two places and printed as a
        // double, so a sum of 729.5 shows as "729.5元" rather than "729.50元".
        cbTestDriveInsurance.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (deepOrderPrice != null) {
                if (cbTestDriveInsurance.isChecked()) {
                    BigDecimal total = new BigDecimal((deepOrderPrice.getPayDeposit() + deepOrderPrice.getPayRent() + deepOrderPrice.getPayDeductible()));
                    double roundedTotal = total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvTestDriveAllFeeInsurance.setText(roundedTotal + "元");
                } else {
                    BigDecimal total = new BigDecimal((deepOrderPrice.getPayDeposit() + deepOrderPrice.getPayRent()));
                    double roundedTotal = total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvTestDriveAllFeeInsurance.setText(roundedTotal + "元");
                }
            }
            // Runs even when no price has arrived, so the agreement and field checks are reapplied
            // on every toggle.
            refreshSubmitState();
        });
    }

    /**
     * The extra keys written here are read back by init, onClick, onActivityResult,
     * refreshSubmitState and submitOrder. The id is read with a default of 0 when absent.
     */
    public static Intent newIntent(TestDriveCarModelBean testDriveCarModel, long id, String carType) {
        Intent intent = new Intent(GlobalContext.getInstance(), SubmitTestDriveActivity.class);
        intent.putExtra("testDriveCarModelBean", testDriveCarModel);
        intent.putExtra("testDriveCarModelId", id);
        intent.putExtra("carType", carType);
        return intent;
    }

    @Override
    @OnClick({R.id.tv_go_where, R.id.tv_test_start_time, R.id.tv_test_drive_type, R.id.tv_test_deep_time, R.id.btnSubmit, R.id.tvUserAgreement, R.id.tvInstructionQuestion, R.id.tvAllFeeQuestion})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_where: // 选择取车门店
                // Request code 101 is not checked in onActivityResult, which reacts to any OK
                // result that carries a CarStoreInfoBean extra.
                startActivityForResult(GoCarStoreExperienceActivity.newIntent(getIntent().getLongExtra("testDriveCarModelId", 0l), 2), 101);
                break;
            case R.id.tv_test_start_time:
                showPickupTimeDialog();
                break;
            case R.id.tv_test_drive_type: //试驾类型
                // Drive type needs a store first, and then at least one type reported by
                // showDeepOrderCounts for that store.
                if (TextUtils.isEmpty(tvGoWhere.getText().toString())) {
                    toastL("请先选择4S店");
                    return;
                }
                if (outlets == null || outlets.size() == 0) { //如果该车型在该门店不能预约
                    toastL("该车型在该4S店暂不能预约");
                    return;
                }
                showDriveTypeDialog();
                break;
            case R.id.tv_test_deep_time:
                showDurationDialog();
                break;
            case R.id.btnSubmit:
                submitOrder();
                break;
            case R.id.tvUserAgreement:
                presenter.loadRecommendedCars();
                break;
            case R.id.tvInstructionQuestion:
                showMessageDialog("安行服务费", "客户不必承担保险范围内的任何赔偿");
                break;
            case R.id.tvAllFeeQuestion:
                // selectedStore is set only after a store comes back from the picker, so this
                // needs a store to have been chosen first.
                startActivity(DeepTestDriveFeeInstructionActivity.createIntent(selectedStore.getName(), testDriveCarModel.getName(), testDriveCarModel.getId(), storeId));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data.getParcelableExtra("CarStoreInfoBean") != null) {
                selectedStore = data.getParcelableExtra("CarStoreInfoBean");
                storeId = selectedStore.getId();
                tvGoWhere.setText(selectedStore.getName());
                // The available drive types depend on the store, so the old type text is cleared
                // and submit is disabled until a type is picked again.
                tvTestDriveType.setText("");
                btnSubmit.setEnabled(false);
                outlets = new ArrayList<>();
                HashMap<String, Object> params = new HashMap<>();
                params.put("access_token", GlobalContext.getInstance().getUserToken());
                params.put("model", getIntent().getLongExtra("testDriveCarModelId", 0l));
                params.put("store", storeId);
                // Sends the model and store to the presenter. outlets was just emptied, so drive
                // type stays blocked until showDeepOrderCounts refills it.
                presenter.createOrder(params);

                // This call always stops early: either the store id is zero or the drive-type text
                // was just cleared. The button therefore stays disabled.
                refreshSubmitState();
            }
        }
    }

    @Override
    public void showDeepOrderDetails(HashMap<String, String> item) {
        // Expects "title" and "content" keys. The content is opened as page content in
        // BaseWebActivity.
        String title = item.get("title").toString();
        String content = item.get("content").toString();
        startActivity(BaseWebActivity.newContentIntent(title, null, content));
    }

    @Override
    public void showDeepOrderCounts(int experience, int deep) {
        // Rebuilds the options from scratch. A flag of exactly 1 adds its type, so experience=1
        // and deep=0 offer only value 0, and any other values leave the list empty.
        outlets = new ArrayList<>();
        if (experience == 1) {
            OutletsBean outlet = new OutletsBean(0, "体验试驾");
            outlets.add(outlet);
        }
        if (deep == 1) {
            OutletsBean outlet = new OutletsBean(1, "深度试驾");
            outlets.add(outlet);
        }
    }

    @Override
    public void showDeepOrderPrice(DeepOrderPriceBean deepOrderPriceBean) {
        // Stored so the insurance listener can redo the total when the checkbox changes later.
        this.deepOrderPrice = deepOrderPriceBean;
        tvTestDriveDepositionNum.setText(deepOrderPrice.getPayDeposit() + "元");
        tvTestDriveOrderFeeEstimate.setText(deepOrderPrice.getPayRent() + "元");
        tvTestDriveInsurance.setText(deepOrderPrice.getPayDeductible() + "元/单");
        // Same total rule as the insurance listener, applied to the checkbox's current state.
        if (cbTestDriveInsurance.isChecked()) {
            BigDecimal total = new BigDecimal((deepOrderPrice.getPayDeposit() + deepOrderPrice.getPayRent() + deepOrderPrice.getPayDeductible()));
            double roundedTotal = total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvTestDriveAllFeeInsurance.setText(roundedTotal + "元");
        } else {
            BigDecimal total = new BigDecimal((deepOrderPrice.getPayDeposit() + deepOrderPrice.getPayRent()));
            double roundedTotal = total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvTestDriveAllFeeInsurance.setText(roundedTotal + "元");
        }
    }

    private void showMessageDialog(String title, String message) {
        DialogHelper.showSingleButtonAlertDialog(this, title, message, "确定",
                v -> DialogHelper.dismissCurrentDialog());
    }

    /**
     * 验证提交按钮是否可以点击
     */
    final void refreshSubmitState() {
        if (storeId == 0) {
            return;
        }
        if (TextUtils.isEmpty(tvTestStartTime.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(tvTestDriveType.getText().toString())) {
            return;
        }
        // A deep drive is blocked while the duration text is exactly "天", with no day number
        // before it. The duration dialog always writes a number first, such as "2天".
        if ("天".equals(tvTestDeepTime.getText().toString()) && driveTypeValue.equals("1")) {
            return;
        }
        if (!(cbUserAgreement.isChecked())) {
            btnSubmit.setEnabled(false);
            return;
        }
        // For a deep drive, sends the model, store, insured flag and the start and end of the
        // period to the presenter each time all checks pass.
        if (tvTestDriveType.getText().equals("深度试驾")) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("model", getIntent().getLongExtra("testDriveCarModelId", 0l));
            params.put("store", storeId);
            params.put("premium", true);
            params.put("startTime", DateTimeUtils.formatDate(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            // The local variable is named Calendar and hides the type, so the right-hand side
            // needs the fully qualified name.
            Calendar Calendar = java.util.Calendar.getInstance();
            // The end time is start plus dayCount whole days in milliseconds, computed as a long:
            // dayCount "2" adds 172,800,000 ms, so a 10:30 start ends at 10:30 two days later.
            Calendar.setTimeInMillis(startCalendar.getTimeInMillis() + Long.parseLong(dayCount) * 24 * 60 * 60 * 1000);
            params.put("endTime", DateTimeUtils.formatDate(Calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            presenter.payOrder(params);
        }

        // Enabled right away, without waiting for the presenter's price reply.
        btnSubmit.setEnabled(true);
    }

    @Override
    public void showDeepOrderResult(CommonResultBean commonBean) {
        if (commonBean.getSuccess()) {
            toastS("试驾订单提交成功");
            startActivity(AllOrderActivity.getStartIntent());
            finish();
        } else {
            // Integer.parseInt throws if the code is null or not numeric. Codes other than 109,
            // 110 and 111 show nothing.
            switch (Integer.parseInt(commonBean.getCode())) {
                case 109:
                    showMessageDialog("提示", "当前您已有深度试驾订单请预约体验试驾");
                    break;
                case 110:
                    showMessageDialog("提示", "您当前正在申请退款，请预约体验试驾");
                    break;
                case 111:
                    // Code 111 offers to open the order list, where the unpaid order can be paid;
                    // cancelling leaves the user on this screen.
                    DialogHelper.showAlertDialog(this, "支付提示", "您当前有订单未支付，请立即支付", "立即支付", "取消",
                            v -> {
                                DialogHelper.dismissCurrentDialog();
                                startActivity(AllOrderActivity.getStartIntent());
                            });
                    break;
                default:
                    break;
            }
        }
    }

    private void submitOrder() {
        // RentalGuard can veto the submission before any parameters are built, in which case
        // nothing is sent.
        if (!RentalGuard.checkCanRent(this)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // dayCount and premium are sent for every drive type, so an experience drive still carries
        // the default "1" and the checkbox state.
        params.put("bespeak_day", Integer.parseInt(dayCount));
        params.put("bespeak_time", DateTimeUtils.formatDate(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
        params.put("drive_type", Integer.parseInt(driveTypeValue));
        params.put("model", getIntent().getLongExtra("testDriveCarModelId", 0l));
        params.put("store", storeId);
        params.put("premium", cbTestDriveInsurance.isChecked());
        presenter.updateOrder(params);
    }

    private void showDriveTypeDialog() {
        Dialog dialog;
        dialog = new Dialog(getRxContext(), R.style.DialogStyleBottom);
        dialog.setTitle("试驾类型");
        View dialogView = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.dialog_outlets_layout, null);
        TextView title = (TextView) dialogView.findViewById(R.id.txt_dialogTitle);
        title.setText("试驾类型");
        BaseWheelView wheelView = (BaseWheelView) dialogView.findViewById(R.id.timePicker);

        // The wheel shows only the types reported for the current store, preselected by the
        // committed value.
        wheelView.setItems(outlets);
        wheelView.setSeletion(String.valueOf(driveTypeValue));
        // The listener receives this activity so the wheel can write into the pending fields read
        // by the confirm button below.
        wheelView.setOnWheelViewListener(new SubmitWheelSelectListener(this));

        Button btnDialogSure = (Button) dialogView.findViewById(R.id.btnDialogSure);
        Button btnDialogCancel = (Button) dialogView.findViewById(R.id.btnDialogCancel);

        btnDialogSure.setOnClickListener(v -> {
            driveTypeName = pendingDriveTypeName;
            driveTypeValue = pendingDriveTypeValue;
            // Only the exact name "体验试驾" hides the deep-drive fee block; any other committed name
            // shows it.
            if (driveTypeName.equals("体验试驾")) {
                linearDeepTestDriveFee.setVisibility(View.GONE);
            } else {
                linearDeepTestDriveFee.setVisibility(View.VISIBLE);
            }
            tvTestDriveType.setText(driveTypeName);
            dialog.dismiss();
            refreshSubmitState();
        });

        btnDialogCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setContentView(dialogView);
        dialog.show();
    }

    private void showPickupTimeDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_datetime_layout, true).build();
        View dialogView = dialog.getCustomView();
        dialog.setTitle("取车时间");
        timePicker = (TimePicker5) dialogView.findViewById(R.id.timePicker);
        TextView title = (TextView) dialogView.findViewById(R.id.txt_dialogTitle);
        title.setText("取车时间");
        // Picks are limited to 7 days ahead, in steps of the server's minute step, starting from
        // the current start time.
        timePicker.setmMaxDay(7);
        timePicker.setDur(limitTime.getAppTimerSep());
        // Seeded from startCalendar, so the picker reopens on the last confirmed time, or on the
        // rounded default from init.
        timePicker.setTimeAndHours(startCalendar);//设置时间，给个初始值

        Button btnDialogSure = (Button) dialogView.findViewById(R.id.btnDialogSure);
        Button btnDialogCancel = (Button) dialogView.findViewById(R.id.btnDialogCancel);

        timePicker.setonDateChangeListener(() -> getRxContext().runOnUiThread(() -> DateTimeUtils.getDateTime(timePicker.getmDate().value + " " + timePicker.getmHour().value + ":" + timePicker.getmMin().value)));

        btnDialogSure.setOnClickListener(v -> {
            DecimalFormat format = new DecimalFormat("00");
            // The chosen date, hour and minute are joined as "date hour:min" and parsed back into
            // a Date, which replaces the start time.
            Date targetDate = DateTimeUtils.getDateTime(timePicker.getmDate().value + " " + timePicker.getmHour().value + ":" + timePicker.getmMin().value);
            startCalendar.setTime(targetDate);
            // Only month, day, hour and minute are shown. The full timestamp goes into the
            // requests.
            tvTestStartTime.setText(DateTimeUtils.formatDate(startCalendar.getTime(), "MM-dd HH:mm"));
            dialog.dismiss();

            refreshSubmitState();
        });

        btnDialogCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    private void showDurationDialog() {
        Dialog dialog;
        dialog = new Dialog(getRxContext(), R.style.DialogStyleBottom);
        dialog.setTitle("试驾天数");
        View dialogView = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.dialog_outlets_layout, null);
        TextView title = (TextView) dialogView.findViewById(R.id.txt_dialogTitle);
        title.setText("试驾天数");
        BaseWheelView wheelView = (BaseWheelView) dialogView.findViewById(R.id.timePicker);
        // This local list hides the outlets field, so the day options never overwrite the store's
        // drive types.
        List<OutletsBean> outlets = new ArrayList<>();
        // Offers 1, 2 or 3 days, each with its number as both value and label.
        for (int i = 1; i < 4; i++) {
            OutletsBean days = new OutletsBean(i, i + "");
            outlets.add(days);
        }

        wheelView.setItems(outlets);
        wheelView.setSeletion(String.valueOf(dayCount));
        wheelView.setOnWheelViewListener(new SubmitSecondWheelListener(this));

        Button btnDialogSure = (Button) dialogView.findViewById(R.id.btnDialogSure);
        Button btnDialogCancel = (Button) dialogView.findViewById(R.id.btnDialogCancel);

        btnDialogSure.setOnClickListener(v -> {
            displayDays = pendingDisplayDays;
            dayCount = pendingDayCount;
            // The label becomes the day number plus "天", such as "3天". That always passes the bare
            // "天" check in refreshSubmitState.
            tvTestDeepTime.setText(displayDays + "天");
            dialog.dismiss();
            refreshSubmitState();
        });

        btnDialogCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setContentView(dialogView);
        dialog.show();
    }
}
