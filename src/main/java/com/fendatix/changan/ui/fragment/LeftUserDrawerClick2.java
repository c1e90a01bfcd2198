/*
 * Relays a click from a view bound by LeftUserDrawerFragment$$ViewBinder to
 * LeftUserDrawerFragment.onClick.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftUserDrawerClick2 extends DebouncingOnClickListener {
    final LeftUserDrawerFragment$$ViewBinder binder;
    final LeftUserDrawerFragment fragment;

    LeftUserDrawerClick2(LeftUserDrawerFragment$$ViewBinder binder, LeftUserDrawerFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Runs only for clicks the debouncing base class lets through; onClick receives the clicked
     * view and must tell controls apart by it.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
