/*
 * Debounced click listener that passes each click ButterKnife lets through to
 * RelayCarPublishView.onChooseTimeClick, handing on the clicked view unchanged.
 */
package com.fendatix.changan.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelayTimeClickListener extends DebouncingOnClickListener {
    final RelayCarPublishView$$ViewBinder binder;
    final RelayCarPublishView view;

    RelayTimeClickListener(RelayCarPublishView$$ViewBinder binder, RelayCarPublishView target) {
        this.binder = binder;
        this.view = target;
    }

    public void doClick(View view) {
        this.view.onChooseTimeClick(view);
    }
}
