/*
 * Shows one approval order with its car, times, places, usage, approver and status, and lets the
 * user cancel it, agree, disagree or dial the auditor. init reads the intent and either asks the
 * OrderPresenter to load the order by bookId or renders a bean carried in the intent.
 * showInstantUnitOrder stores a delivered bean and renders it through showOrderDetail. onClick
 * turns clicks into confirmation dialogs or the dialer by view id, and navigateBack chooses
 * between returning RESULT_OK and opening the home screen.
 */
package com.fendatix.changan.ui.activity.approval;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantUnitOrderBean;
import com.fendatix.changan.order.audit.OrderPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.view.instant2.InstantUnitOrderView;
import com.fendatix.changan.widget.CustomTransparentTitleView;
import com.fendatix.common.utils.android.PublicIntentUtils;
import com.fendatix.common.utils.android.ToastUtils;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Date;

public class OrderApprovalDetailActivity extends DkBaseActivity<InstantUnitOrderView, OrderPresenter> implements View.OnClickListener, InstantUnitOrderView
{
    /**
     * The fields below are filled by the generated ViewBinder's bind and nulled by its unbind;
     * package-private access lets that same-package binder assign them.
     */
    @Bind(R.id.view_title)
    CustomTransparentTitleView mTitle;
    @Bind(R.id.tvUnitCarModel)
    TextView tvUnitCarModel;
    @Bind(R.id.tvApprovalStatus)
    TextView tvApprovalStatus;
    @Bind(R.id.tvUnitCarNo)
    TextView tvUnitCarNo;
    @Bind(R.id.tvUnitOrderDetailUserName)
    TextView tvUnitOrderDetailUserName;
    @Bind(R.id.tvUnitOrderTakeTime)
    TextView tvUnitOrderTakeTime;
    @Bind(R.id.tvApprovalOrderReturnTime)
    TextView tvApprovalOrderReturnTime;
    @Bind(R.id.tvUnitOrderUseTime)
    TextView tvUnitOrderUseTime;
    @Bind(R.id.tvTakeLetsName)
    TextView tvTakeLetsName;
    @Bind(R.id.tvRetLetsName)
    TextView tvRetLetsName;
    @Bind(R.id.tvProfileName)
    TextView tvProfileName;
    @Bind(R.id.tvApprovalType)
    TextView tvApprovalType;
    @Bind(R.id.layoutProjectName)
    LinearLayout layoutProjectName;
    @Bind(R.id.tvProjectName)
    TextView tvProjectName;
    @Bind(R.id.linearForUsageDetail)
    LinearLayout linearForUsageDetail;
    @Bind(R.id.tvProfileDetail)
    TextView tvProfileDetail;
    @Bind(R.id.linearMoneyMaybe)
    LinearLayout linearMoneyMaybe;
    @Bind(R.id.tvMoneyMaybe)
    TextView tvMoneyMaybe;
    @Bind(R.id.linearApprovalPerson)
    LinearLayout linearApprovalPerson;
    @Bind(R.id.linearApprovalPersonPhone)
    LinearLayout linearApprovalPersonPhone;
    @Bind(R.id.tvApprovalPerson)
    TextView tvApprovalPerson;
    @Bind(R.id.tvApprovalPersonPhone)
    TextView tvApprovalPersonPhone;
    @Bind(R.id.btnCancelUnitOrder)
    Button btnCancelUnitOrder;
    @Bind(R.id.linearBottomAgreeOrNo)
    LinearLayout linearBottomAgreeOrNo;

    /**
     * The order on screen, taken from the intent or replaced by showInstantUnitOrder; onClick
     * reads the auditor's mobile from it.
     */
    InstantUnitOrderBean orderBean;
    /**
     * Sent to the presenter as a string; it is 0 when the intent has none.
     */
    private long bookId;
    private int orderType;
    /**
     * When true, back returns RESULT_OK and finishes; when false, back opens the home screen.
     */
    boolean hasParent;
    /**
     * It is -1 when absent; the values 1 and 2 pick which order load init starts.
     */
    private int type;

    @Override
    protected OrderPresenter createPresenter()
    {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_order_approval_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        super.init(savedInstanceState);
        orderBean = getIntent().getParcelableExtra("orderBean");
        bookId = getIntent().getLongExtra("bookId", 0);
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        type = getIntent().getIntExtra("type", -1);
        if (savedInstanceState != null)
        {
            // On restore, bookId is taken from the saved "messageBean" key when present, else it
            // keeps the value read from the intent.
            bookId = savedInstanceState.getLong("messageBean", bookId);
        } else
        {
            bookId = getIntent().getLongExtra("bookId", 0);
            // hasParent is read only on a fresh start; after a restore it keeps the field default
            // false, so back then opens the home screen.
            hasParent = getIntent().getBooleanExtra("hasParent", true);
        }
        // Makes the status bar transparent with light icons and lets content draw beneath it
        // instead of fitting system windows.
        com.gyf.barlibrary.ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
        // The title's back button and the system back key both go through navigateBack.
        mTitle.setLeftButtonIcon(R.mipmap.icon_white_back, (CustomTransparentTitleView.TransparentLeftClickListener) v -> navigateBack());
        mTitle.setTitle("审批详情");
        // Example: createIntent(42, true, m, 2) gives type 2, so loadProjectOrder("42") runs and
        // orderType goes unused; createOrderIntent leaves type at -1, so the carried bean is shown
        // with no request.
        if (type == 1)
        {
            presenter.loadUnitOrder(bookId + "", orderType);
        } else if (type == 2)
        {
            presenter.loadProjectOrder(bookId + "");
        } else if (orderBean != null)
        {
            showOrderDetail();
        }
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so the default finish never runs; leaving always goes through
        // navigateBack.
        navigateBack();
    }

    private void navigateBack()
    {
        // RESULT_OK reaches the caller before this screen closes; in the other branch the home
        // screen starts and this activity is not finished here.
        if (hasParent)
        {
            setResult(RESULT_OK);
            finish();
        } else
        {
            startActivity(HomeActivity.createIntent());
        }
    }

    private void showOrderDetail()
    {
        // Guards both the direct path from init and a null bean passed to showInstantUnitOrder.
        if (orderBean == null)
        {
            ToastUtils.showToast(this, "没有获取到数据", 1);
            return;
        }

        // A missing model or plate means no car is assigned yet, so the plate line shows an
        // auto-assign note and the fee estimate is hidden.
        if (TextUtils.isEmpty(orderBean.getCarModelName()) || TextUtils.isEmpty(orderBean.getCarNo()))
        {
            tvUnitCarModel.setVisibility(View.GONE);
            tvUnitCarNo.setText("员工申请自动分配车辆");
            linearMoneyMaybe.setVisibility(View.GONE);
        } else
        {
            tvUnitCarModel.setText(orderBean.getCarModelName());
            tvUnitCarNo.setText(orderBean.getCarNo());
            tvUnitCarModel.setVisibility(View.VISIBLE);
            tvUnitCarNo.setVisibility(View.VISIBLE);
            linearMoneyMaybe.setVisibility(View.VISIBLE);
            // The estimated fee is formatted by the order_money_only_double string resource and
            // suffixed with the yuan sign.
            tvMoneyMaybe.setText(String.format(getResources().getString(R.string.order_money_only_double), orderBean.getEstiTotalFee()) + "元");
        }
        tvUnitOrderDetailUserName.setText(orderBean.getApplicant());
        tvUnitOrderTakeTime.setText(DateTimeUtils.formatDate(new Date(orderBean.getBookedTakeTime()), "yyyy-MM-dd HH:mm"));
        tvApprovalOrderReturnTime.setText(DateTimeUtils.formatDate(new Date(orderBean.getEstiRetTime()), "yyyy-MM-dd HH:mm"));
        tvUnitOrderUseTime.setText(orderBean.getUseTimeLen() + getResources().getString(R.string.common_unit_len_minute));
        tvTakeLetsName.setText(orderBean.getTakeAddress());
        tvRetLetsName.setText(orderBean.getEstiRetAddress());
        // Type 1 hides the project row. Type 2 shows it and hides the fee row even when the car
        // branch above showed it, so project orders never show the estimate.
        if (orderBean.getType() == 1)
        {
            tvApprovalType.setText("企业用车");
            layoutProjectName.setVisibility(View.GONE);
        } else if (orderBean.getType() == 2)
        {
            tvApprovalType.setText("项目用车");
            layoutProjectName.setVisibility(View.VISIBLE);
            // Example: a quota of 0 shows only the type name; a positive quota is appended in
            // parentheses with a ¥ sign, formatted like the fee.
            if (orderBean.getQuota() > 0)
            {
                tvProjectName.setText(orderBean.getTypeName() + "(¥" + String.format(getResources().getString(R.string.order_money_only_double), orderBean.getQuota()) + ")");
            } else
            {
                tvProjectName.setText(orderBean.getTypeName());
            }
            linearMoneyMaybe.setVisibility(View.GONE);
        }
        tvProfileName.setText(orderBean.getUsageText());
        if (TextUtils.isEmpty(orderBean.getUsageNote()))
        {
            linearForUsageDetail.setVisibility(View.GONE);
        } else
        {
            tvProfileDetail.setText(orderBean.getUsageNote());
            linearForUsageDetail.setVisibility(View.VISIBLE);
        }
        // Check flag 1 hides both approver rows; any other value shows the auditor's name and
        // mobile.
        if (orderBean.getCheckflag() == 1)
        {
            linearApprovalPerson.setVisibility(View.GONE);
            linearApprovalPersonPhone.setVisibility(View.GONE);
        } else
        {
            linearApprovalPerson.setVisibility(View.VISIBLE);
            linearApprovalPersonPhone.setVisibility(View.VISIBLE);
            tvApprovalPerson.setText(orderBean.getAuditorName());
            tvApprovalPersonPhone.setText(orderBean.getAuditorMobile());
        }
        // When isRatify is false, the auditor phone row is hidden whatever the check flag is.
        if (!GlobalContext.getInstance().getMemberInfo().isRatify())
        {
            linearApprovalPersonPhone.setVisibility(View.GONE);
        }
        // Audit state 1 is pending: check flag 1 shows the agree/disagree bar, otherwise the
        // cancel button appears, and the other control keeps the visibility it already had. State
        // 2 reads as passed and every other state as not passed, with both controls hidden.
        if (orderBean.getAuditState() == 1)
        {
            if (orderBean.getCheckflag() == 1)
            {
                linearBottomAgreeOrNo.setVisibility(View.VISIBLE);
            } else
            {
                btnCancelUnitOrder.setVisibility(View.VISIBLE);
            }
            Drawable waitApproval = getResources().getDrawable(R.mipmap.icon_approve_wait);
            // setCompoundDrawables draws with the bounds already set on the drawable, so they are
            // set to its intrinsic size first.
            waitApproval.setBounds(0, 0, waitApproval.getIntrinsicWidth(), waitApproval.getIntrinsicHeight());
            tvApprovalStatus.setCompoundDrawables(waitApproval, null, null, null);
            tvApprovalStatus.setVisibility(View.VISIBLE);
            tvApprovalStatus.setText("待审批");
        } else
        {
            tvApprovalStatus.setVisibility(View.VISIBLE);
            Drawable success = getResources().getDrawable(R.mipmap.icon_approve_success);
            success.setBounds(0, 0, success.getIntrinsicWidth(), success.getIntrinsicHeight());
            Drawable faile = getResources().getDrawable(R.mipmap.icon_approve_faile);
            faile.setBounds(0, 0, faile.getIntrinsicWidth(), faile.getIntrinsicHeight());
            tvApprovalStatus.setCompoundDrawables(orderBean.getAuditState() == 2 ? success : faile, null, null, null);
            tvApprovalStatus.setText(orderBean.getAuditState() == 2 ? "已通过" : "未通过");
            linearBottomAgreeOrNo.setVisibility(View.GONE);
            btnCancelUnitOrder.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.btnCancelUnitOrder, R.id.tvApprovalPersonPhone, R.id.tv_order_agree, R.id.tv_order_dissagree})
    @Override
    public void onClick(View v)
    {
        // The cancel, phone and disagree listeners set by the binder call this method, and it
        // dispatches on the view id.
        switch (v.getId())
        {
            case R.id.btnCancelUnitOrder:
                showCancelDialog();
                break;
            case R.id.tvApprovalPersonPhone:
                // ACTION_DIAL opens the dialer with the auditor's number filled in and does not
                // place the call; orderBean must already be set.
                PublicIntentUtils.startActionIntent(getRxContext(), Intent.ACTION_DIAL, "tel:" + orderBean.getAuditorMobile());
                break;
            case R.id.tv_order_agree:
                // 2 asks to agree and 3 to disagree; the dialog listener receives the same index.
                showAuditDialog(2);
                break;
            case R.id.tv_order_dissagree:
                showAuditDialog(3);
                break;
        }
    }

    private void showCancelDialog()
    {
        DialogHelper.showAlertDialog(this, "提示", "您确定要取消申请吗？",
                "确定", "取消", new ApprovalOnClickListener(this));
    }

    // index 2 agrees to the application, any other value rejects it
    private void showAuditDialog(int index)
    {
        String content = "您确定不同意申请吗？";
        if (index == 2)
        {
            content = "您确定同意申请吗？";
        }
        DialogHelper.showAlertDialog(this, "提示",
                content, "确定", "取消", new ApprovalIndexClickListener(this, index));
    }

    @Override
    public void showInstantUnitOrder(InstantUnitOrderBean orderBean)
    {
        this.orderBean = orderBean;
        showOrderDetail();
    }

    public static Intent createIntent(long bookId, boolean hasParent,int orderType,int type)
    {
        Intent intent = new Intent(GlobalContext.getInstance(), OrderApprovalDetailActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("hasParent", hasParent);
        intent.putExtra("orderType",orderType);
        intent.putExtra("type",type);
        return intent;
    }

    /**
     * Carries no hasParent, so it reads as true, and loads the unit order (type 1).
     */
    public static Intent createIntent(long bookId,int orderType){
        Intent intent = new Intent(GlobalContext.getInstance(), OrderApprovalDetailActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("orderType",orderType);
        intent.putExtra("type",1);
        return intent;
    }

    /**
     * Like the full factory but with no hasParent extra, so init reads it as true.
     */
    public static Intent createIntent(long bookId,int orderType,int type){
        Intent intent = new Intent(GlobalContext.getInstance(), OrderApprovalDetailActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("orderType",orderType);
        intent.putExtra("type",type);
        return intent;
    }

    /**
     * The only factory that carries the bean; with no type or bookId extras, init renders this
     * bean directly without a request.
     */
    public static Intent createOrderIntent(InstantUnitOrderBean unitOrderBean)
    {
        Intent intent = new Intent(GlobalContext.getInstance(), OrderApprovalDetailActivity.class);
        intent.putExtra("orderBean", unitOrderBean);
        return intent;
    }

}
