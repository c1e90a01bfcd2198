package com.fendatix.changan.ui.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.fendatix.changan.account.HostUnitPresenter;

/**
 * Re-runs the host unit search for one fixed enterprise on every text change, always with type 0.
 */
class ChooseEnterPriseTextWatcher implements TextWatcher {
    final ChooseEnterPrise enterPrise;
    final long enterPriseId;

    ChooseEnterPriseTextWatcher(ChooseEnterPrise enterPrise, long enterPriseId) {
        this.enterPrise = enterPrise;
        this.enterPriseId = enterPriseId;
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        // Empty or null text still searches, with an empty keyword, so clearing the box reloads
        // the unfiltered list.
        if (!TextUtils.isEmpty(paramCharSequence)) {
            ((HostUnitPresenter) enterPrise.presenter).searchHostUnits(enterPriseId, String.valueOf(paramCharSequence), 0);
        } else {
            ((HostUnitPresenter) enterPrise.presenter).searchHostUnits(enterPriseId, "", 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

    }

    @Override
    public void afterTextChanged(Editable paramEditable) {

    }
}
