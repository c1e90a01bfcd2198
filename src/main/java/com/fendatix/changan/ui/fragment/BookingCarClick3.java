/*
 * Relays a click from a view bound by BookingCarFragment$$ViewBinder to
 * BookingCarFragment.onViewClicked.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookingCarClick3 extends DebouncingOnClickListener {
    final BookingCarFragment$$ViewBinder binder;
    final BookingCarFragment fragment;

    BookingCarClick3(BookingCarFragment$$ViewBinder binder, BookingCarFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Runs once ButterKnife's debouncing lets a click through, and passes the clicked view on
     * unchanged so the handler can tell controls apart.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
