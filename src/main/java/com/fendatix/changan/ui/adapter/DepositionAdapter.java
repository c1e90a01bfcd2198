/*
 * Renders one deposit record in a list row, in one of two modes chosen at construction. Mode 1
 * labels the time and amount as a freeze, and any other mode value labels them as a
 * pre-authorisation. In both modes the record's status (1, 2 or 3) picks the wording of the
 * thaw-time line and the state icon. Both freezeTime and thawTime are passed to new Date and
 * printed as yyyy-MM-dd.
 */
package com.fendatix.changan.ui.adapter;

import android.content.Context;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.DepositionOnlineBean;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class DepositionAdapter extends SuperAdapter<DepositionOnlineBean> {

    private Context context;
    /**
     * Stays 1 when the three-argument constructor is used.
     */
    private int mode = 1;//1 冻结，其他 预授权

    public DepositionAdapter(Context context, List<DepositionOnlineBean> items, int layoutId) {
        super(context, items, layoutId);
        this.context = context;
    }

    /**
     * Use this constructor to choose the mode; for example, passing 2 (or any value but 1) renders
     * the pre-authorisation labels and icons.
     */
    public DepositionAdapter(Context context, List<DepositionOnlineBean> items, int layoutId, int mode) {
        super(context, items, layoutId);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, DepositionOnlineBean bean) {

        holder.setText(R.id.tvDepositionId, "订单编号：" + bean.getOrderId());

        if (mode == 1) {
            holder.setText(R.id.tvDepositionTime, "冻结时间：" + DateTimeUtils.formatDate(new Date(bean.getFreezeTime()), "yyyy-MM-dd"));
            holder.setText(R.id.tvDepositionMoney, "冻结金额：" + bean.getFreezeMoney() + "元");
            // Status 1 shows the expected unfreeze date, 2 the actual unfreeze date and 3 the
            // settlement date, each with its own icon. Any other status leaves the thaw line and
            // icon untouched, so they keep what this holder last displayed.
            switch (bean.getStatus()) {
                case 1:
                    holder.setText(R.id.tvDepositionUnFreezeTime, "预计解冻时间：" + DateTimeUtils.formatDate(new Date(bean.getThawTime()), "yyyy-MM-dd"));
                    holder.setImageResource(R.id.imgDepositionState, R.mipmap.icon_test_drive_deposition_depositing);
                    break;
                case 2:
                    holder.setText(R.id.tvDepositionUnFreezeTime, "解冻时间：" + DateTimeUtils.formatDate(new Date(bean.getThawTime()), "yyyy-MM-dd"));
                    holder.setImageResource(R.id.imgDepositionState, R.mipmap.icon_test_drive_deposition_not_deposit);
                    break;
                case 3:
                    holder.setText(R.id.tvDepositionUnFreezeTime, "结算时间：" + DateTimeUtils.formatDate(new Date(bean.getThawTime()), "yyyy-MM-dd"));
                    holder.setImageResource(R.id.imgDepositionState, R.mipmap.icon_test_drive_deposition_has_settled);
                    break;
            }
        } else {
            holder.setText(R.id.tvDepositionTime, "预授权时间：" + DateTimeUtils.formatDate(new Date(bean.getFreezeTime()), "yyyy-MM-dd"));
            holder.setText(R.id.tvDepositionMoney, "预授权金额：" + bean.getFreezeMoney() + "元");

            // Same three statuses as the freeze branch, with revocation wording: 1 the expected
            // revocation date, 2 the revocation date, and 3 the settlement date with the same
            // settled icon as mode 1.
            switch (bean.getStatus()) {
                case 1:
                    holder.setText(R.id.tvDepositionUnFreezeTime, "预计撤销时间：" + DateTimeUtils.formatDate(new Date(bean.getThawTime()), "yyyy-MM-dd"));
                    holder.setImageResource(R.id.imgDepositionState, R.mipmap.icon_test_drive_deposition_authoriaing);
                    break;
                case 2:
                    holder.setText(R.id.tvDepositionUnFreezeTime, "撤销时间：" + DateTimeUtils.formatDate(new Date(bean.getThawTime()), "yyyy-MM-dd"));
                    holder.setImageResource(R.id.imgDepositionState, R.mipmap.icon_test_drive_deposition_revoke);
                    break;
                case 3:
                    holder.setText(R.id.tvDepositionUnFreezeTime, "结算时间：" + DateTimeUtils.formatDate(new Date(bean.getThawTime()), "yyyy-MM-dd"));
                    holder.setImageResource(R.id.imgDepositionState, R.mipmap.icon_test_drive_deposition_has_settled);
                    break;
            }
        }
    }
}
