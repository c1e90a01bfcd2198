package com.fendatix.changan.ui.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.fendatix.changan.account.HostUnitPresenter;

/**
 * Same search as the first enterprise picker, but it passes through the type given at
 * construction.
 */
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
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        // Empty or null text searches with an empty keyword, so clearing the box reloads the full
        // list for that type.
        if (!TextUtils.isEmpty(paramCharSequence)) {

            ((HostUnitPresenter) second.presenter).searchHostUnits(enterPriseId, String.valueOf(paramCharSequence), type);
        } else {

            ((HostUnitPresenter) second.presenter).searchHostUnits(enterPriseId, "", type);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

    }

    @Override
    public void afterTextChanged(Editable paramEditable) {

    }
}
