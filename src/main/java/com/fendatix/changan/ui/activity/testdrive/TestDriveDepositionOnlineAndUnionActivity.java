/*
 * Shows a member's deep test-drive deposit in one of two modes chosen by the "type" intent extra:
 * 1 for the cash deposit account, any other value for UnionPay pre-authorization. init fills
 * titles and description texts for the mode, then asks the PayPresenter for payment data. The
 * amounts arrive through showTestDriveParams, the TestDriveParamsView callback, which also records
 * frozenDeposit. The refund button consults frozenDeposit, so its check reflects server data only
 * after that callback has run. Tapping either description text swaps the short and long panels.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.presenter3.PayPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.SpanUtils;
import com.fendatix.changan.view2.TestDriveParamsView;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.HashMap;

/**
 * 深度试驾押金现金账户和银联预授权页面
 */
public class TestDriveDepositionOnlineAndUnionActivity extends DkBaseActivity<TestDriveParamsView, PayPresenter> implements TestDriveParamsView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.tvDepositionOnlineOrUnion)
    TextView tvDepositionOnlineOrUnion;
    @Bind(R.id.tvTestDriveDepositionCanUse)
    TextView tvTestDriveDepositionCanUse;
    @Bind(R.id.tvTestDriveDepositionFreeze)
    TextView tvTestDriveDepositionFreeze;

    @Bind(R.id.linearDepositionDescribeSmall)
    LinearLayout linearDepositionDescribeSmall;
    @Bind(R.id.tvDepositionDescribeSmall)
    TextView tvDepositionDescribeSmall;

    @Bind(R.id.linearDepositionDescribeLong)
    LinearLayout linearDepositionDescribeLong;
    @Bind(R.id.tvDepositionDescribeLong)
    TextView tvDepositionDescribeLong;

    @Bind(R.id.btnLogOutTestDriveDeposition)
    Button btnLogOutTestDriveDeposition;

    /**
     * Also stays 1 when the intent carries no "type" extra, because init reads it with 1 as the
     * default.
     */
    int depositType = 1;//1表示现金押金账户，其他表示银联预授权

    /***
     * 获取到会员后已经冻结的金额
     */
    private double frozenDeposit = 0;

    /**
     * Any state other than VISIBLE on the short panel, including INVISIBLE, counts as hidden, so
     * that case brings the short panel back and hides the long one.
     */
    private void toggleDescribe() {
        if (linearDepositionDescribeSmall.getVisibility() == View.VISIBLE) {
            linearDepositionDescribeSmall.setVisibility(View.GONE);
            linearDepositionDescribeLong.setVisibility(View.VISIBLE);
        } else {
            linearDepositionDescribeSmall.setVisibility(View.VISIBLE);
            linearDepositionDescribeLong.setVisibility(View.GONE);
        }
    }

    private void showDialog(String tips, String title) {
        DialogHelper
                .showSingleButtonAlertDialog(TestDriveDepositionOnlineAndUnionActivity.this,
                        tips,
                        title,
                        "确定",
                        new DialogDismissClickListener(this));
    }

    /**
     * Uses the application context from GlobalContext, so no Activity is needed to build the
     * intent; init reads the "type" extra back.
     */
    public static Intent createIntent(int type) {
        Intent intent = new Intent(GlobalContext.getInstance(), TestDriveDepositionOnlineAndUnionActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @OnClick(R.id.tvDepositionDescribeSmall)
    protected void depositionDescribeSmall() {
        toggleDescribe();
    }

    @OnClick(R.id.tvDepositionDescribeLong)
    protected void depositionDescribeLong() {
        toggleDescribe();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        depositType = getIntent().getIntExtra("type", 1);

        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new OnlineUnionBackClickListener(this));
        // Only cash mode shows the refund button and the freeze-record action; the UnionPay branch
        // leaves the button as the layout declares it.
        if (depositType == 1) {
            mTitle.setTitle("现金账户");
            mTitle.setRightButton("冻结记录", new RecordListTitleClickListener(this));
            tvDepositionDescribeSmall.setText("会员在押金账户充值一定金额（根据4S店和车型缴纳押金）作为深度试驾押金,");
            tvDepositionDescribeLong.setText("会员在押金账户充值一定金额（根据4S店和车型缴纳押金）作为深度试驾押金，在订单结束15天后（违章查询期限），如会员无违章扣款或其他违约行为可申请退款，退还原支付账户。退款时间为申请次日起10个工作日左右，如遇节假日等情况顺延。");
            btnLogOutTestDriveDeposition.setVisibility(View.VISIBLE);
        } else {
            mTitle.setTitle("银联预授权");
            mTitle.setRightButton("预授权记录", new RecordListActionClickListener(this));


            tvDepositionOnlineOrUnion.setText("预授权总金额");
            tvDepositionDescribeSmall.setText("会员在深度试驾时预授一定金额（根据4S店和车型缴纳押金）作为深度试驾押金，");
            tvDepositionDescribeLong.setText("会员在深度试驾时预授一定金额（根据4S店和车型缴纳押金）作为深度试驾押金，在订单结束15天后（违章查询期限），如会员无违章扣款或其他违约行为，预授权自动撤销。");
        }

        // Appended after setText so the blue expand and collapse hints always end the text the
        // user taps to toggle.
        tvDepositionDescribeSmall.append(SpanUtils.foregroundColor(" 展开", Color.parseColor("#4996EE")));
        tvDepositionDescribeLong.append(SpanUtils.foregroundColor(" 折叠", Color.parseColor("#4996EE")));

        // Requested last, once the static texts are in place, so the callback only has to fill
        // amount fields.
        presenter.requestPayment(depositType);
    }

    @OnClick(R.id.btnLogOutTestDriveDeposition)
    protected void logOutTestDriveDeposition() {
        // Refunds are full-amount, so any frozen sum blocks them; frozenDeposit is 0 until
        // showTestDriveParams sets it, so a tap before data arrives goes straight to the
        // confirmation.
        if (frozenDeposit > 0) {
            DialogHelper
                    .showSingleButtonAlertDialog(TestDriveDepositionOnlineAndUnionActivity.this,
                            "提示",
                            "退款属于全额退款，您当前仍有金额被冻结，暂不能申请退款。",
                            "确定",
                            new DialogDismissClickListener(this));
            return;
        }

        // Confirming goes to DepositionConfirmClickListener and cancelling to
        // OnlineUnionDialogDismissListener.
        DialogHelper
                .showTwoListenerAlertDialog(TestDriveDepositionOnlineAndUnionActivity.this,
                        "提示",
                        "退款属于全额退款，在申请期间您将无法预约深度试驾。您确定要申请退款吗？",
                        "申请退款",
                        "取消",
                        new DepositionConfirmClickListener(this), new OnlineUnionDialogDismissListener(this));

    }

    @Override
    public void showTestDriveParams(HashMap<String, Object> param) {
        // Values are cast straight to double or boolean, so a missing key or a value of another
        // type throws instead of showing a default.
        if (depositType == 1) {
            //现金账户
            frozenDeposit = (double) param.get("deposit_freezed");
            tvTestDriveDepositionCanUse.setText("¥");
            // For example, a deposit_able of 1500.0 shows "¥" followed by 1500.0 formatted with
            // order_money_only_double at twice the normal text size.
            tvTestDriveDepositionCanUse.append(SpanUtils.relativeSize(String.format(getResources().getString(R.string.order_money_only_double), (double) param.get("deposit_able")), 2.0F));

            // The freeze notice is only made visible when the frozen amount is positive; this
            // method never hides it.
            if ((double) param.get("deposit_freezed") > 0) {
                tvTestDriveDepositionFreeze.setText("您已冻结" + String.format(getResources().getString(R.string.order_money_only_double), (double) param.get("deposit_freezed")) + "元");
                tvTestDriveDepositionFreeze.setVisibility(View.VISIBLE);
            }

            // Once refunding, the button is relabelled and disabled; nothing here enables it
            // again.
            if ((boolean) param.get("isRefunding")) {
                btnLogOutTestDriveDeposition.setText("退款中");
                btnLogOutTestDriveDeposition.setEnabled(false);
            }
        } else {
            //预授权
            tvTestDriveDepositionCanUse.setText("¥");
            // UnionPay mode reads only the total under the key spelled unionpay_acount and leaves
            // frozenDeposit at 0.
            tvTestDriveDepositionCanUse.append(SpanUtils.relativeSize(String.format(getResources().getString(R.string.order_money_only_double), (double) param.get("unionpay_acount")), 2.0F));
        }

    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected int getLayoutId() {
        // This layout has to contain every id that the binder looks up.
        return R.layout.activity_test_drive_deposition_online;
    }

}
