/*
 * Relays a click from a view bound by CarInfoFragmentNew$$ViewBinder to
 * CarInfoFragmentNew.onClick.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInfoFragmentNewClick7 extends DebouncingOnClickListener {
    final CarInfoFragmentNew$$ViewBinder binder;
    final CarInfoFragmentNew fragment;

    CarInfoFragmentNewClick7(CarInfoFragmentNew$$ViewBinder binder, CarInfoFragmentNew fragment) {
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
