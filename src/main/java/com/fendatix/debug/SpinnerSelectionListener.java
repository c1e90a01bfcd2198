/*
 * Wraps a DebugSpinnerItem's registered selection listener. It records each selected position on
 * the item, then forwards the callback, and skips forwarding when no listener is set.
 */
package com.fendatix.debug;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final DebugSpinnerItem owner;

    SpinnerSelectionListener(DebugSpinnerItem owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Recorded before forwarding, so the item remembers the choice even when it has no
        // listener.
        owner.selectedPosition = position;
        if (owner.listener != null) {
            owner.listener.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (owner.listener != null) {
            owner.listener.onNothingSelected(parent);
        }
    }
}
