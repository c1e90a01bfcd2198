/*
 * Copies the id of the newly checked radio button into the fragment's brandId field; RadioGroup
 * passes -1 when its check is cleared.
 */
package com.fendatix.changan.ui.fragment;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

class CarFilterRadioListener1 implements android.widget.RadioGroup.OnCheckedChangeListener {
    final CarFilterFragment fragment;

    CarFilterRadioListener1(CarFilterFragment target) {
        this.fragment = target;
    }

    public void onCheckedChanged(RadioGroup group, @IdRes int brandId) {
        this.fragment.brandId = brandId;
    }
}
