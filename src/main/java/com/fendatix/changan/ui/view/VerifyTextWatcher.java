/*
 * TextWatcher that spreads the typed code across the VerifyInputView's item views, one character
 * per cell, marks the next cell to fill as selected, and reports the code once every cell is
 * filled.
 */
package com.fendatix.changan.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

class VerifyTextWatcher implements TextWatcher {
    final VerifyInputView verifyInput;

    VerifyTextWatcher(VerifyInputView verifyInput) {
        this.verifyInput = verifyInput;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        int verifyCodeLen;
        String verifyCode = editable.toString().trim();
        verifyCodeLen = this.verifyInput.itemViews.length;

        for (int i = 0; i < verifyCodeLen; ++i) {
            if (i < verifyCode.length()) {
                this.verifyInput.itemViews[i].setText(String.valueOf(verifyCode.charAt(i)));
            } else {
                this.verifyInput.itemViews[i].setText("");
            }

            // Example: 4 cells and "12" give 1, 2, empty, empty with cell 2 selected; when all 4
            // are full, no cell is selected.
            this.verifyInput.itemViews[i].setSelected(i == verifyCode.length());
        }

        // A trimmed code longer than the cell count is never reported, since only an exact length
        // match calls onComplete.
        if (verifyCode.length() == verifyCodeLen && this.verifyInput.listener != null) {
            this.verifyInput.listener.onComplete(verifyCode);
        }

    }
}
