/*
 * Collapses the fragment's bottom sheet whenever the view this listener is attached to is clicked.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

class CarInfoFragmentNewClickListener implements View.OnClickListener {
    final CarInfoFragmentNew fragment;

    CarInfoFragmentNewClickListener(CarInfoFragmentNew carInfoFragmentNew) {
        this.fragment = carInfoFragmentNew;
    }

    @Override
    public void onClick(View v) {
        this.fragment.collapseBottomSheet();
    }
}
