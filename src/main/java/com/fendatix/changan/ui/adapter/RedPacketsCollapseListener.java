/*
 * Switches a red-packet row from its small message text to its large message layout, using the
 * holder it was created with. RedPacketsExpandListener does the reverse.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.common.adapter.internal.SuperViewHolder;

class RedPacketsCollapseListener implements View.OnClickListener {
    final RedPacketsAdapter2 owner;
    final SuperViewHolder holder;

    RedPacketsCollapseListener(RedPacketsAdapter2 owner, SuperViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.setVisibility(R.id.tvSmallRedPacketsMessage, View.GONE);
        holder.setVisibility(R.id.linearLargeRedPacketsMessage, View.VISIBLE);
    }
}
