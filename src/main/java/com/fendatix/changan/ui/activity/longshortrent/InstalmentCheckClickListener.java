/*
 * Ticks or unticks one instalment in the activity's separator string, a comma-wrapped list of
 * selected detail IDs such as ",12,34,", and refreshes the pay button text after each change.
 * Selection is serial: an item can be ticked only if it is first, or if the item before it is
 * ticked or has pay status 1. It can be unticked only while its ID is the last in the list. Items
 * whose pay status is not 0 never change.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongRentInstalmentDetailBean;
import com.fendatix.common.adapter.internal.SuperViewHolder;

/**
 * 分期详情点击监听器
 */
class InstalmentCheckClickListener implements View.OnClickListener {
    private final LongRentOrderPaymentCycleDetailActivity.LongRentInstalmentAdapter adapter;
    private final int position;
    private final LongRentInstalmentDetailBean detailBean;
    private final SuperViewHolder viewHolder;

    InstalmentCheckClickListener(LongRentOrderPaymentCycleDetailActivity.LongRentInstalmentAdapter longRentInstalmentAdapter,
                                        int position,
                                        LongRentInstalmentDetailBean item,
                                        SuperViewHolder viewHolder) {
        super();
        this.adapter = longRentInstalmentAdapter;
        this.position = position;
        this.detailBean = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // 判断当前分期单元的上一项是否选中（串行模式），如果前面的已经选中，或者已经是初始位置，或者已支付， 当前判断才有效
        if (position == 0 ||
                adapter.activity.separator.indexOf("," + adapter.instalments.get(position - 1).getDetailId() + ",") != -1 ||
                adapter.instalments.get(position - 1).getDetailPayStatus() == 1) {
            // 当前未支付
            if (adapter.instalments.get(position).getDetailPayStatus() == 0) {
                // Wrapping the ID in commas stops ID 2 from matching inside ",12,". A new ID is
                // appended, so "," becomes ",34,".
                if (adapter.activity.separator.indexOf("," + detailBean.getDetailId() + ",") == -1 ||
                        adapter.activity.separator.equals(",")) {
                    adapter.activity.separator += (detailBean.getDetailId() + ",");
                    // 切换分期的勾选状态
                    viewHolder.setBackgroundResource(R.id.tvCheckThisCyclePay, R.mipmap.icon_check_pay);
                    adapter.activity.updatePayButtonText();
                } else {
                    // 如果当前单元已经被选中，判断其是否是最后一个。如果是，则直接将其移除勾选状态。
                    if (adapter.activity.separator.indexOf("," + detailBean.getDetailId() + ",")
                            + ("," + detailBean.getDetailId() + ",").length() == adapter.activity.separator.length()) {
                        // This runs only when the ID ends the string. In ",12,34,", the ",34,"
                        // starts at index 3; 3 plus its length 4 is 7, the full length, so the
                        // string becomes ",12,". Clicking 12 in that state does nothing.
                        adapter.activity.separator =
                                adapter.activity.separator.replace("," + detailBean.getDetailId() + ",", ",");
                        viewHolder.setBackgroundResource(R.id.tvCheckThisCyclePay, R.mipmap.icon_no_check_pay);
                        adapter.activity.updatePayButtonText();
                    }
                }

            }
        }

    }
}
