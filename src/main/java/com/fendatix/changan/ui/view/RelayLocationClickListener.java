/*
 * Debounced click listener that passes each click ButterKnife lets through to
 * RelayCarPublishView.onChooseLocationClick, handing on the clicked view unchanged.
 */
package com.fendatix.changan.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelayLocationClickListener extends DebouncingOnClickListener {
    final RelayCarPublishView$$ViewBinder binder;
    final RelayCarPublishView view;

    RelayLocationClickListener(RelayCarPublishView$$ViewBinder binder, RelayCarPublishView target) {
        this.binder = binder;
        this.view = target;
    }

    public void doClick(View view) {
        this.view.onChooseLocationClick(view);
    }
}
