/*
 * EditText that snaps the cursor to the end after every selection change, so text can be added or
 * removed only at its end.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;

class VerifyEditText extends AppCompatEditText {
    final VerifyInputView verifyInput;

    VerifyEditText(VerifyInputView verifyInput, Context context) {
        super(context);
        this.verifyInput = verifyInput;
    }

    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        this.setSelection(this.length());
    }
}
