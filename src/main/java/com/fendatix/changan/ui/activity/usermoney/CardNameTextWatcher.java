/*
 * Tracks whether the card-name field holds non-blank text. It tells the owning exchange screen
 * only when that state flips, through the screen's nameFilled flag and updateSubmitState.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 兑换红包界面-卡名输入
 */
class CardNameTextWatcher implements TextWatcher {
    final ExchangeRedPacketsActivity activity;

    CardNameTextWatcher(ExchangeRedPacketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The field is reread instead of using the editable argument, and whitespace-only text
        // counts as empty. Edits that keep the same state make no call.
        if (!this.activity.nameFilled) {
            if (this.activity.etCardName.getText().toString().trim().length() > 0) {
                this.activity.nameFilled = true;
                this.activity.updateSubmitState(true);
            }
        } else {
            if (this.activity.etCardName.getText().toString().trim().length() == 0) {
                this.activity.nameFilled = false;
                this.activity.updateSubmitState(false);
            }
        }
    }

}
