/*
 * Sends the current text of a search field to the ChooseEnterPrise presenter's searchHostUnits on
 * each change, using the enterprise id given at construction and a fixed type of 0.
 */
package com.fendatix.changan.ui.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;


class ChooseEnterPriseTextWatcher implements TextWatcher {
    final ChooseEnterPrise enterPrise;
    final long enterPriseId;

    ChooseEnterPriseTextWatcher(ChooseEnterPrise enterPrise, long enterPriseId) {
        this.enterPrise = enterPrise;
        this.enterPriseId = enterPriseId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty or null text still triggers a search with keyword "", so clearing the field is not
        // ignored.
        if (!TextUtils.isEmpty(s)) {
            enterPrise.presenter.searchHostUnits(enterPriseId, String.valueOf(s), 0);
        } else {
            enterPrise.presenter.searchHostUnits(enterPriseId, "", 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
