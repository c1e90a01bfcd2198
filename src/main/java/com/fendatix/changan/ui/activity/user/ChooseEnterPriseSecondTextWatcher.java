/*
 * Runs the host-unit search again on every edit of a search field. It passes the presenter of the
 * given ChooseEnterPriseSecond the enterprise id and type fixed at construction, plus the current
 * text.
 */
package com.fendatix.changan.ui.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;


class ChooseEnterPriseSecondTextWatcher implements TextWatcher {
    final ChooseEnterPriseSecond second;
    final long enterPriseId;
    final int type;

    ChooseEnterPriseSecondTextWatcher(ChooseEnterPriseSecond second, long enterPriseId, int type) {
        this.second = second;
        this.enterPriseId = enterPriseId;
        this.type = type;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or empty text is sent as "" rather than skipped, so clearing the field also issues
        // a search; other text becomes the keyword through String.valueOf.
        if (!TextUtils.isEmpty(s)) {

            second.presenter.searchHostUnits(enterPriseId, String.valueOf(s), type);
        } else {

            second.presenter.searchHostUnits(enterPriseId, "", type);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
