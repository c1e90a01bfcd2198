/*
 * Finishes ElectricTicketEntry when the title bar's left button is tapped. No result is set, so a
 * caller waiting for one gets RESULT_CANCELED.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class ElectricTicketEntryBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final ElectricTicketEntry entry;

    ElectricTicketEntryBackListener(ElectricTicketEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        this.entry.finish();
    }
}
