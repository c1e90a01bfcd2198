/*
 * Click handler that RefundHistoryAdapter puts on a row's small refund summary; it uses the row
 * holder captured at bind time to hide the summary and show the large detail panel in its place.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.common.adapter.internal.SuperViewHolder;

class ExpandRefundClickListener implements View.OnClickListener {

    final RefundHistoryAdapter adapter;
    final SuperViewHolder holder;

    ExpandRefundClickListener(RefundHistoryAdapter adapter, SuperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.setVisibility(R.id.tvSmallRefundDetail, View.GONE);
        holder.setVisibility(R.id.linearLargeRefundDetail, View.VISIBLE);
    }
}
