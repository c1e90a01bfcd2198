/*
 * Fired only by BaseSuperAdapter's RecyclerView rows, and only for rows bound while a listener was
 * set.
 */
package com.fendatix.common.adapter;

import android.view.View;

/**
 * Click on an adapter row; position is the index in the adapter's list, not counting a header.
 */
public interface OnItemClickListener {
    void onItemClick(View itemView, int viewType, int position);
}
