/*
 * Compound view that inflates the apply-status layout into itself and shows an application result:
 * an icon and message chosen by status code, the company, division and user number, and a re-apply
 * button. Callers register an OnReApplyListener and call showApplyStatus; the three detail texts
 * are filled for any status.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class ApplyStatuesView extends LinearLayout {
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_FAILED = 3;
    @Bind(R.id.ivStatus)
    ImageView ivStatus;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvUserCompany)
    TextView tvUserCompany;
    @Bind(R.id.tvUserDivision)
    TextView tvUserDivision;
    @Bind(R.id.tvUserNo)
    TextView tvUserNo;
    @Bind(R.id.tvReApply)
    TextView tvReApply;
    OnReApplyListener reApplyListener;

    public ApplyStatuesView(Context context) {
        this(context, null);
    }

    public ApplyStatuesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApplyStatuesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflation must come before ButterKnife.bind, since binding looks the ids up among the
        // children that were just inflated.
        inflate(context, R.layout.layout_apply_statues, this);
        ButterKnife.bind(this);
    }

    public void showApplyStatus(int status, String company, String division, String userNo) {
        // A status other than 1 or 3 matches no case, leaving icon, message and re-apply
        // visibility as they were, while the texts below are still updated.
        switch (status) {
            case STATUS_SUCCESS:
                tvReApply.setVisibility(GONE);
                ivStatus.setImageResource(R.mipmap.icon_apply_success);
                tvStatus.setText("您的申请已提交成功，请等待审核!");
                break;
            case STATUS_FAILED:
                tvReApply.setVisibility(VISIBLE);
                ivStatus.setImageResource(R.mipmap.icon_apply_faile);
                tvStatus.setText("您的申请已被拒绝，请核实您申请的企业并重新申请");
                break;
        }
        tvUserCompany.setText(company);
        tvUserDivision.setText(division);
        tvUserNo.setText(userNo);
        // A new listener carrying the current status replaces the previous one on every call.
        tvReApply.setOnClickListener(new ApplyStatusClickListener(this, status));
    }

    public void setOnReApplyClickListener(OnReApplyListener reApplyListener) {
        this.reApplyListener = reApplyListener;
    }

    public interface OnReApplyListener {
        void onReApply(int status);
    }

}
