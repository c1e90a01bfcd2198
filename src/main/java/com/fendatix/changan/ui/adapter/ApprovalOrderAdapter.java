/*
 * Binds each InstantUnitOrderBean to one row of an approval list through SuperAdapter's onBind.
 * Each row shows the apply time, car model, use type, applicant, usage text, minutes of use and an
 * audit-state badge. The constructor keeps the same list reference it hands to SuperAdapter, and
 * getOrders returns that reference. The badge step reads the shared GlobalContext member info,
 * after all text fields are already set.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantUnitOrderBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ApprovalOrderAdapter extends SuperAdapter<InstantUnitOrderBean> {

    /**
     * Same list reference passed to super, so getOrders exposes the adapter's live data.
     */
    private List<InstantUnitOrderBean>  orders;
    private Context                     context;

    public ApprovalOrderAdapter(Context context, List<InstantUnitOrderBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
        this.orders = items;
    }

    public List<InstantUnitOrderBean> getOrders() {
        return orders;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, InstantUnitOrderBean bean) {
        if (bean != null) {
            TextView mTextView = (TextView) holder.getView(R.id
                    .tvApprovalOrderAddTime);
            // Apply time is read as epoch milliseconds and shown as month-day hour:minute, for
            // example "03-15 09:30".
            mTextView.setText(DateTimeUtils.formatDate(new Date(bean
                    .getApplyTime()), "MM-dd HH:mm"));//申请时间
            //车型
            if (TextUtils.isEmpty(bean.getCarModelName())) {
                // A null or empty model name shows a placeholder text instead of a blank field.
                holder.setText(R.id.tvApprovalOrderCarModel, "等待分配");
            } else {
                holder.setText(R.id.tvApprovalOrderCarModel, bean.getCarModelName());
            }
            // Type 1 shows the department label; every other value shows the project label.
            holder.setText(R.id.tvApprovalType, bean.getType() == 1 ? "部门类:" : "项目类:");//用车类型
            holder.setText(R.id.tvApprovalTypeInfo, bean.getTypeName());//用车类型的内容
            holder.setText(R.id.tvApprovalUserCall, bean.getApplicant());//申请人
            String str_format = context.getResources().getString(R.string.order_money_only_double);
            // Millisecond difference divided by 3,600,000 gives hours, e.g. 5,400,000 ms becomes
            // 1.5.
            double d_hour = new BigDecimal((bean.getEstiRetTime() - bean.getBookedTakeTime
                    ())).doubleValue() / 3600000;//换成小时的double
            // Locale.US keeps the decimal separator a dot, which Double.parseDouble needs to read
            // the formatted text back.
            String order_time_length = Double.parseDouble(String.format(Locale.US, str_format, d_hour)) + "";
            holder.setText(R.id.tvOrderUsage, bean.getUsageText());//用车说明
            holder.setText(R.id.tvOrderProfileTime, "用车" + bean.getUseTimeLen() + "分钟");//使用时间
            ImageView mImageView = (ImageView) holder.getView(R.id.imageApprovalState);
            // When the member is not an approver, the method returns before touching the badge, so
            // its visibility stays as the layout or an earlier bind left it.
            boolean isRatify = GlobalContext.getInstance().getMemberInfo().isRatify();
            if (!isRatify) return;
            // States 1, 2 and 3 are handled; any other value leaves the badge image unchanged.
            switch (bean.getAuditState()) {
                case 1://待审批
                    mImageView.setVisibility(View.GONE);
                    break;
                case 2://驳回
                    mImageView.setVisibility(View.VISIBLE);
                    mImageView.setImageResource(R.mipmap.icon_round_approval_notpass);
                    break;
                case 3://未通过
                    mImageView.setVisibility(View.VISIBLE);
                    mImageView.setImageResource(R.mipmap.icon_round_not_pass);
                    break;
            }
        }
    }
}
