/*
 * Click listener that passes every click ButterKnife's DebouncingOnClickListener lets through to
 * CarFilterFragment.onClick, so the fragment tells buttons apart by the View it receives.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarFilterClick1 extends DebouncingOnClickListener {
    final CarFilterFragment$$ViewBinder binder;
    final CarFilterFragment fragment;

    CarFilterClick1(CarFilterFragment$$ViewBinder binder, CarFilterFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
