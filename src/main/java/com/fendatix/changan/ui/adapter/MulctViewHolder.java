/*
 * RecyclerView row holder that keeps a reference to the MulctListAdapter that created it, and
 * holds no view lookups of its own.
 */
package com.fendatix.changan.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class MulctViewHolder extends RecyclerView.ViewHolder {
    final MulctListAdapter adapter;

    MulctViewHolder(MulctListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
