/*
 * Passes a click on to the held FreezeListAdapter.VH's onDetailClick along with the clicked view.
 * ButterKnife's DebouncingOnClickListener filters quick repeated taps before doClick runs, and the
 * binder is stored alongside the holder.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FreezeDetailClickListener extends DebouncingOnClickListener {
          final FreezeListAdapter.VH holder;
          final FreezeListAdapter$VH$$ViewBinder binder;

          FreezeDetailClickListener(FreezeListAdapter$VH$$ViewBinder binder,
              FreezeListAdapter.VH holder) {
            this.binder = binder;
            this.holder = holder;
          }

          @Override public void doClick(View p0) {
            holder.onDetailClick(p0);
          }
        }
