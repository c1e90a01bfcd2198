/*
 * Click handler that RefundHistoryAdapter puts on a row's large refund detail panel; it uses the
 * row holder captured at bind time to show the small summary again and hide the panel.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.common.adapter.internal.SuperViewHolder;

class CollapseRefundClickListener implements View.OnClickListener {

    final RefundHistoryAdapter adapter;
    final SuperViewHolder holder;

    CollapseRefundClickListener(RefundHistoryAdapter adapter, SuperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.setVisibility(R.id.tvSmallRefundDetail, View.VISIBLE);
        holder.setVisibility(R.id.linearLargeRefundDetail, View.GONE);
    }
}
