/*
 * Forwards each debounced click to onDetailClick on the held FreezeListAdapter.VH and passes on
 * the clicked view. The base class drops taps that arrive in quick succession, and the binder is
 * kept as a field.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FreezeDetailOnClickListener extends DebouncingOnClickListener {
    final FreezeListAdapter.VH holder;
    final FreezeListAdapter$VH$$ViewBinder binder;

    FreezeDetailOnClickListener(FreezeListAdapter$VH$$ViewBinder binder, FreezeListAdapter.VH holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onDetailClick(v);
    }
}
