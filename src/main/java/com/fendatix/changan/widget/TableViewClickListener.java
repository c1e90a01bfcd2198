/*
 * Forwards clicks to the table's clickListener as it is at click time, so that listener can be set
 * or replaced after this forwarder is attached.
 */
package com.fendatix.changan.widget;

import android.view.View;

class TableViewClickListener implements View.OnClickListener {

    final UITableView table;

    TableViewClickListener(UITableView tableView) {
        this.table = tableView;
    }

    @Override
    public void onClick(View v) {
        if (table.clickListener != null) {
            this.table.clickListener.onClick(v);
        }
    }
}
