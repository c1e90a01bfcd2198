/*
 * Forwards a debounced click on a bound view to ElectricTicketEntry.onClick with the view itself,
 * so the entry screen's single handler can branch on which control was tapped.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ElectricTicketEntryClickListener2 extends DebouncingOnClickListener {
    final ElectricTicketEntry$$ViewBinder binder;
    final ElectricTicketEntry entry;

    ElectricTicketEntryClickListener2(ElectricTicketEntry$$ViewBinder binder, ElectricTicketEntry entry) {
        this.binder = binder;
        this.entry = entry;
    }

    @Override
    public void doClick(View view) {
        entry.onClick(view);
    }
}
