/*
 * Shows one traffic violation and lets the user book or cancel an appointment to handle it. init
 * passes the csvId extra to presenter.loadViolation. The presenter answers through showViolation,
 * which stores the bean in the violation field and fills texts and visibility from the
 * driving-license apply state and the violation status. onClick and navigateToOrderDetail read
 * that stored field, so before the answer arrives they only skip or show a toast. Both back paths
 * finish with RESULT_OK.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.ViolationBean;
import com.fendatix.changan.account.ViolationPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.MapAppNavigator;
import com.fendatix.changan.ui.activity.instant.InstantOrderDetailActivity;
import com.fendatix.changan.ui.activity.longshortrent.LongRentOrderDetailActivity;
import com.fendatix.changan.ui.activity.testdrive.TestDriveOrderDetailActivity;
import com.fendatix.changan.account2.ViolationView;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.android.ToastUtils;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.fendatix.common.utils.java.PreferenceUtils;

import widget.dialog.alert.AlertDialogBuilder;

import java.util.Calendar;

/**
 * @desc 我的违章详情
 */
public class MyViolationDetailActivity extends DkBaseActivity<ViolationView, ViolationPresenter>
        implements ViolationView, View.OnClickListener {

    @Bind(R.id.view_title)
    CustomSmallHeightTitleView mTitle;

    @Bind(R.id.tvViolationStatus)
    TextView tvViolationStatus;

    @Bind(R.id.tvViolationTime)
    TextView tvViolationTime;

    @Bind(R.id.tvViolationAddress)
    TextView tvViolationAddress;

    @Bind(R.id.tvViolationMoney)
    TextView tvViolationMoney;

    @Bind(R.id.tvViolationScore)
    TextView tvViolationScore;

    @Bind(R.id.tvViolationDescription)
    TextView tvViolationDescription;

    @Bind(R.id.tvDriveCard)
    TextView tvDriveCard;

    @Bind(R.id.rbPrimary)
    RadioButton rbPrimary;

    /**
     * Separator shown between the two appointment-time buttons only when a second time exists.
     */
    @Bind(R.id.transitView)
    View transitView;

    @Bind(R.id.rbSecondary)
    RadioButton rbSecondary;

    @Bind(R.id.tvSubState)
    TextView tvSubState;

    @Bind(R.id.llSubscribeState)
    LinearLayout llSubscribeState;

    @Bind(R.id.tvReceiveAddress)
    TextView tvReceiveAddress;

    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    @Bind(R.id.rgChoose)
    RadioGroup rgChoose;

    @Bind(R.id.tvFriendTip)
    TextView tvFriendTip;

    @Bind(R.id.tvDrive)
    TextView tvDrive;

    @Bind(R.id.llTime)
    LinearLayout llTime;

    /**
     * Tapping this opens map navigation to the driving-license coordinates.
     */
    @Bind(R.id.ivGoGuide)
    LinearLayout ivGoGuide;

    /**
     * The csvId put here is read back twice: in init to load the violation, and in onClick as the
     * id sent with applyAppointment.
     */
    public static Intent createIntent(String csvId) {
        Intent intent = new Intent(GlobalContext.getInstance(), MyViolationDetailActivity.class);
        intent.putExtra("csvId", csvId);
        return intent;
    }

    /**
     * Null until showViolation runs; every action handler checks it before use.
     */
    private ViolationBean violation;
    /**
     * Holds the text of whichever time button was checked when the user last confirmed a booking.
     */
    private String appointTime;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The title back button sets RESULT_OK before finishing, matching onBackPressed, so the
        // caller gets OK on either exit path.
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomSmallHeightTitleView.OnBackClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        mTitle.setTitle("违章详情");
        // The load only starts the request here; the screen is filled later when the presenter
        // calls showViolation.
        presenter.loadViolation(getIntent().getStringExtra("csvId"));
        // The right title button 查看订单 gets a listener built from this activity.
        mTitle.setRightButton("查看订单", new MyViolationDetailBackClickListener(this));
    }

    /**
     * 返回键返回
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the result is set first so that finish delivers
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.tvSubmit, R.id.ivGoGuide})
    @Override
    public void onClick(View v) {
        // Both cases do nothing until violation and its driving license have been loaded.
        switch (v.getId()) {
            case R.id.tvSubmit:

                if (violation != null && violation.getDriveLicense() != null) {
                    // Apply state 0 means not yet booked, so a tap books. Any other state shows
                    // the cancel confirmation, and showViolation hides tvSubmit for states 2 and
                    // 3.
                    if (violation.getDriveLicense().getApplyState() == 0) {
                        //预约时间，二选一，必选其一
                        if (rbPrimary.isChecked() || rbSecondary.isChecked()) {
                            // rbPrimary is checked first, so it wins if both buttons report
                            // checked.
                            if (rbPrimary.isChecked()) {
                                appointTime = rbPrimary.getText().toString();
                            } else if (rbSecondary.isChecked()) {
                                appointTime = rbSecondary.getText().toString();
                            }
                        } else {
                            //请选择预约时间
                            ToastUtils.showToastL(this, "请选择预约时间");
                            // Returning here stops a booking request from being sent without a
                            // time.
                            return;
                        }
                        // For example, if rbSecondary is checked, its label becomes appointTime
                        // and is sent with the car number and the csvId from the intent.
                        presenter.applyAppointment(appointTime, violation.getCarNo(), getIntent().getStringExtra("csvId"));
                    } else {
                        new AlertDialogBuilder(this)
                                .setTitle("温馨提示")
                                .setMessage("是否确认取消预约?")
                                .setNegativeButton("否", (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .setPositiveButton("是", (dialog, which) -> {
                                    dialog.dismiss();
                                    // Cancellation is keyed by the driving-license id, not by the
                                    // csvId used for booking.
                                    presenter.cancelAppointment(violation.getDriveLicense().getDriLicId());
                                })
                                .show();
                    }
                }
                break;
            case R.id.ivGoGuide:
                // The user location is read from preferences under the key userLatLng before the
                // null check, then passed as the start point.
                LatLng userLatLng = PreferenceUtils.getObject(getRxContext(), "userLatLng", LatLng.class);
                if (violation != null && violation.getDriveLicense() != null) {
                    // The destination is built from the latitude and longitude in the violation's
                    // driving-license data.
                    MapAppNavigator.showBottomSheet(MyViolationDetailActivity.this, userLatLng, new LatLng(violation.getDriveLicense().getLat(), violation.getDriveLicense().getLon()));
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_violation_detail;
    }

    @Override
    protected ViolationPresenter createPresenter() {
        return new ViolationPresenter();
    }

    /**
     * Chooses the order screen by business type. Types 1 and 6 both open
     * InstantOrderDetailActivity, with modeOne and modeSix respectively. Type 2 opens the
     * test-drive screen and type 3 the long-rent screen. Any other value opens nothing and shows
     * no message.
     */
    public void navigateToOrderDetail() {
        if (violation == null) {
            toastS("暂无法查看详情");
            return;
        }
        switch (violation.getBizType()) {
            case 1:
                startActivity(InstantOrderDetailActivity.createIntent(violation.getOrderId(), AppConstants.modeOne));
                break;
            case 2:
                startActivity(TestDriveOrderDetailActivity.createIntentForId(violation.getOrderId()));
                break;
            case 3:
                startActivity(LongRentOrderDetailActivity.newIntent(violation.getOrderId()));
                break;
            case 6:
                startActivity(InstantOrderDetailActivity.createIntent(violation.getOrderId(), AppConstants.modeSix));
                break;
        }
    }

    /**
     * 违章状态枚举描述 表头
     */
    public CharSequence getStatusText(int status) {
        // Status 0 is drawn entirely in the highlight colour. Status 1 colours only the unpaid
        // part. Statuses 2 and 3 are plain strings, and any other value yields an empty string.
        switch (status) {
            case 0:
                //未交款，未处理
                return new StyleText().
                        append("未交款，未处理", new ForegroundColorSpan(Color.parseColor("#F7941C")));
            case 1:
                //未交款，已处理
                return new StyleText()
                        .append("未交款，", new ForegroundColorSpan(Color.parseColor("#F7941C")))
                        .append("已处理");
            case 2:
                //已交款，已处理
                return "已交款，已处理";
            case 3:
                //等待查询
                return "等待查询";
        }
        return "";
    }

    @Override
    public void showViolation(ViolationBean violation) {
        // The bean is stored first so that later clicks can see it. The code below reads
        // getDriveLicense without a null check, so it expects the license data to be present.
        this.violation = violation;
        //违章状态（0=未交款未处理 1=未交款已处理 2=已交款已处理 3=等待查询）
        tvViolationStatus.setText(getStatusText(violation.getStatus()));
        //时间
        Calendar calendar = Calendar.getInstance();
        // getTime is treated as epoch milliseconds and shown in the device time zone via Calendar.
        calendar.setTimeInMillis(violation.getTime());
        tvViolationTime.setText(DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm"));
        //地址
        tvViolationAddress.setText(violation.getAddress());
        //违章记录—>罚款
        tvViolationMoney.setText(violation.getMoney() + "元");
        //分值
        tvViolationScore.setText(violation.getScore() + "分");
        //描述
        tvViolationDescription.setText(violation.getDecipt());
        //驾驶证信息
        tvFriendTip.setText(violation.getDriveLicense().getFriendTip());
        //驾驶卡号
        tvDriveCard.setText(violation.getCarNo());

        // 申请状态：0未预约 1处理中 2处理完毕 3处理失败；仅未交款未处理的违章可预约
        if (violation.getDriveLicense().getApplyState() == 1) {//预约处理中
            // In state 1 (booking in progress), only the first booked time is shown, checked. The
            // status panel appears, and the grey submit reads 取消预约, so a tap takes the cancel
            // branch in onClick. It expects getApplyTime to hold at least one entry.
            tvSubmit.setVisibility(View.VISIBLE);
            transitView.setVisibility(View.GONE);
            rbSecondary.setVisibility(View.GONE);
            rbPrimary.setText(violation.getDriveLicense().getApplyTime().get(0));
            rbPrimary.setChecked(true);
            llSubscribeState.setVisibility(View.VISIBLE);
            tvSubState.setText(violation.getDriveLicense().getApplyStateText());
            tvReceiveAddress.setText(violation.getDriveLicense().getReceiveAddr());
            tvSubmit.setText("取消预约");
            tvSubmit.setBackgroundResource(R.drawable.btn_common_round_gray_bg);
        } else if (violation.getDriveLicense().getApplyState() == 2//处理完毕
                || violation.getDriveLicense().getApplyState() == 3) {//处理失败
            // States 2 and 3 show the same read-only booking details as state 1 but hide the
            // submit button, so nothing can be changed.
            tvSubmit.setVisibility(View.GONE);
            transitView.setVisibility(View.GONE);
            rbSecondary.setVisibility(View.GONE);
            rbPrimary.setText(violation.getDriveLicense().getApplyTime().get(0));
            rbPrimary.setChecked(true);
            llSubscribeState.setVisibility(View.VISIBLE);
            tvSubState.setText(violation.getDriveLicense().getApplyStateText());
            tvReceiveAddress.setText(violation.getDriveLicense().getReceiveAddr());
        } else if (violation.getDriveLicense().getApplyState() == 0) {//未预约
            // Only an unbooked violation with status 0 can be booked, and the green submit reads
            // 确认预约.
            if (violation.getStatus() == 0) {//未交款未处理
                tvSubmit.setVisibility(View.VISIBLE);
                rbPrimary.setText(violation.getDriveLicense().getApplyTime().get(0));
                // With one time, only rbPrimary is labelled and the separator and second button
                // keep their existing visibility. With two or more, the second entry labels
                // rbSecondary and the separator and second button are shown.
                if (violation.getDriveLicense().getApplyTime().size() > 1) {
                    transitView.setVisibility(View.VISIBLE);
                    rbSecondary.setText(violation.getDriveLicense().getApplyTime().get(1));
                    rbSecondary.setVisibility(View.VISIBLE);
                }
                llSubscribeState.setVisibility(View.GONE);
                tvReceiveAddress.setText(violation.getDriveLicense().getReceiveAddr());
                tvSubmit.setText("确认预约");
                tvSubmit.setBackgroundResource(R.drawable.btn_common_round_green_bg);
            } else {//不可预约
                // Any other status hides every booking control. An apply state outside 0 to 3
                // matches no branch and leaves visibility unchanged.
                tvDrive.setVisibility(View.GONE);
                tvFriendTip.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                ivGoGuide.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                rgChoose.setVisibility(View.GONE);
                llSubscribeState.setVisibility(View.GONE);
            }
        }
    }
}
