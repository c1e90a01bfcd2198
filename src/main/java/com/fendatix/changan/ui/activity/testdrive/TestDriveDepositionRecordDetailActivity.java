/*
 * Shows one freeze or pre-authorization deposit record, passed in through the intent. The record
 * type chooses the title and the status wording. createDetailIntent packs a DepositionOnlineBean
 * and a type, and init reads both back and fills the bound text views once. It sets order id,
 * dates and money, shows a deduction row only for a positive deduction, then labels status and
 * time captions per record type and status 1 to 3. No presenter is used, so nothing is loaded
 * beyond the intent's data.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.DepositionOnlineBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Date;

/**
 * Display-only screen: all its state comes from the intent, and the views are filled once in init.
 */
public class TestDriveDepositionRecordDetailActivity extends DkBaseActivity {


    //标题
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvTestDriveFreeDepositionNum)
    TextView tvTestDriveFreeDepositionNum;
    @Bind(R.id.tvTestDriveDepositionState)
    TextView tvTestDriveDepositionState;
    //冻结订单号
    @Bind(R.id.tvTestDriveDepositionId)
    TextView tvTestDriveDepositionId;
    //冻结时间
    @Bind(R.id.tvTestDriveDepositionStartTime)
    TextView tvTestDriveDepositionStartTime;
    //结算时间
    @Bind(R.id.tvTestDriveDepositionSettlementTime)
    TextView tvTestDriveDepositionSettlementTime;

    @Bind(R.id.tvDepositionStartTxt)
    TextView tvDepositionStartTxt;
    @Bind(R.id.tvTestDriveEndTimeType)
    TextView tvTestDriveEndTimeType;
    @Bind(R.id.linearDepositionForOnlineFreezeType)
    LinearLayout linearDepositionForOnlineFreezeType;
    @Bind(R.id.tvTestDriveDepositionType)
    TextView tvTestDriveDepositionType;
    @Bind(R.id.tvTestDriveDepositionConsumFee)
    TextView tvTestDriveDepositionConsumFee;
    @Bind(R.id.linearTestDriveDepositionDebitReson)
    LinearLayout linearTestDriveDepositionDebitReson;
    @Bind(R.id.tvTestDriveDepositionDebitReson)
    TextView tvTestDriveDepositionDebitReson;

    /**
     * Read from the intent in init. It must be non-null there, because init dereferences it with
     * no check.
     */
    private DepositionOnlineBean depositionBean;
    //预授权or冻结记录
    private int recordType = 1;

    /**
     * The only shown way to build this intent. The extra keys here must match the ones init reads
     * back. A type of 1 means a freeze record, and any other value gives the pre-authorization
     * wording.
     */
    public static Intent createDetailIntent(DepositionOnlineBean deposition, int type) {
        Intent intent = new Intent(GlobalContext.getContext(), TestDriveDepositionRecordDetailActivity.class);
        intent.putExtra("depositionOnlineBean", deposition);
        intent.putExtra("type", type);
        return intent;
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, since the screen only renders data already carried in the intent.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_drive_deposition_detail;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The bean arrives as a Parcelable, so DepositionOnlineBean must implement Parcelable for
        // the round trip from createDetailIntent. A missing extra gives null here and a crash a
        // few lines below.
        depositionBean = getIntent().getParcelableExtra("depositionOnlineBean");
        // The fallback of 1 treats an intent without a type as a freeze record, matching the
        // field's initial value.
        recordType = getIntent().getIntExtra("type", 1);
        //标题栏
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new RecordDetailBackListener(this));
        // Concatenating with an empty string turns the id into text. This makes setText take a
        // CharSequence whatever type getOrderId returns, and never treat a number as a resource
        // id.
        tvTestDriveDepositionId.setText("" + depositionBean.getOrderId());
        //设置冻结时间
        tvTestDriveDepositionStartTime.setText(DateTimeUtils.formatDate(new Date(depositionBean.getFreezeTime()), "yyyy-MM-dd"));
        //设置结算时间
        tvTestDriveDepositionSettlementTime.setText(DateTimeUtils.formatDate(new Date(depositionBean.getThawTime()), "yyyy-MM-dd"));
        // The deduction row stays at its layout default unless money was actually deducted. For
        // example, a deductMoney of 50 shows "50元", plus the remark or "暂无" when the remark is
        // empty or null.
        if (depositionBean.getDeductMoney() > 0) {
            //设置消费金额
            linearTestDriveDepositionDebitReson.setVisibility(View.VISIBLE);
            tvTestDriveDepositionConsumFee.setText(depositionBean.getDeductMoney() + "元");
            tvTestDriveDepositionDebitReson.setText(TextUtils.isEmpty(depositionBean.getRemark()) ? "暂无" : depositionBean.getRemark());
        }
        //冻结记录详情
        if (recordType == 1) {
            mTitle.setTitle("冻结详情");
            // Statuses 1, 2 and 3 map to frozen, unfrozen and settled. Any other value leaves the
            // amount, state and captions as the layout defines them. The dates set above are still
            // shown.
            switch (depositionBean.getStatus()) {
                case 1:
                    tvTestDriveFreeDepositionNum.setText("冻结金额:" + depositionBean.getFreezeMoney());
                    tvTestDriveDepositionState.setText("冻结中");
                    // Only the active state gets this colour. The other cases keep the layout's
                    // text colour.
                    tvTestDriveDepositionState.setTextColor(Color.parseColor("#26B7BC"));

                    tvDepositionStartTxt.setText("冻结时间");
                    tvTestDriveEndTimeType.setText("预计解冻时间");
                    break;
                case 2:
                    tvTestDriveFreeDepositionNum.setText("冻结金额:" + depositionBean.getFreezeMoney());
                    tvTestDriveDepositionState.setText("已解冻");
                    tvDepositionStartTxt.setText("冻结时间");
                    tvTestDriveEndTimeType.setText("解冻时间");
                    break;
                case 3:
                    tvTestDriveFreeDepositionNum.setText("冻结金额:" + depositionBean.getFreezeMoney());
                    tvTestDriveDepositionState.setText("已结算");
                    tvDepositionStartTxt.setText("冻结时间");
                    tvTestDriveEndTimeType.setText("结算时间");
                    break;
            }

            // The freeze-type row is shown only for freeze records. Pre-authorization records keep
            // it at its layout visibility.
            linearDepositionForOnlineFreezeType.setVisibility(View.VISIBLE);
            tvTestDriveDepositionType.setText(depositionBean.getFreezeTypeStr());
        } else {
            mTitle.setTitle("预授权详情");
            // Same status codes as the freeze branch, relabelled as pre-authorization in progress,
            // revoked and settled. The amount still comes from getFreezeMoney.
            switch (depositionBean.getStatus()) {
                case 1:
                    tvTestDriveFreeDepositionNum.setText("预授权金额:" + depositionBean.getFreezeMoney());
                    tvTestDriveDepositionState.setText("预授权中");
                    tvTestDriveDepositionState.setTextColor(Color.parseColor("#26B7BC"));
                    tvDepositionStartTxt.setText("预授权时间");
                    tvTestDriveEndTimeType.setText("预计撤销时间");
                    break;
                case 2:
                    tvTestDriveFreeDepositionNum.setText("预授权金额:" + depositionBean.getFreezeMoney());
                    tvTestDriveDepositionState.setText("已撤销");
                    tvDepositionStartTxt.setText("预授权时间");
                    tvTestDriveEndTimeType.setText("撤销时间");
                    break;
                case 3:
                    tvTestDriveFreeDepositionNum.setText("预授权金额:" + depositionBean.getFreezeMoney());
                    tvTestDriveDepositionState.setText("已结算");
                    tvDepositionStartTxt.setText("预授权时间");
                    tvTestDriveEndTimeType.setText("结算时间");
                    break;
            }
        }

    }
}
