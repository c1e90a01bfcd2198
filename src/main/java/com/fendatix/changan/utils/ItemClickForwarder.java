/*
 * Passes clicks on a customer service item's view to the item's listener, which must be non-null
 * at click time.
 */
package com.fendatix.changan.utils;

import android.view.View;

class ItemClickForwarder implements View.OnClickListener {

    final ViewFactories.CustomerServiceItem item;

    ItemClickForwarder(ViewFactories.CustomerServiceItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.listener.onItemClick();
    }
}
