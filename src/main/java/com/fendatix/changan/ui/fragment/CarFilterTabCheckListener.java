/*
 * Copies the id of the radio button checked in the tab group into the fragment's gradeId field on
 * every change, or -1 if the group's selection is cleared.
 */
package com.fendatix.changan.ui.fragment;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

class CarFilterTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final CarFilterFragment fragment;

    CarFilterTabCheckListener(CarFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        fragment.gradeId = checkedId;
    }
}
