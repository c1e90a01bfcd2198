/*
 * Stores the id of the radio button checked in the sort group into the fragment's powerId field
 * each time the selection changes, so the fragment can read the chosen power order later.
 */
package com.fendatix.changan.ui.fragment;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

class CarFilterSortCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final CarFilterFragment fragment;

    CarFilterSortCheckListener(CarFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        //保存电量排序
        fragment.powerId = checkedId;
    }
}
