/*
 * Keeps the exchange screen's submit state in step with whether the card password field holds any
 * non-blank text, and notifies the activity only when that state flips.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.text.Editable;
import android.text.TextWatcher;

class CardPwdWatcher implements TextWatcher{
    private final ExchangeRedPacketsActivity activity;


    CardPwdWatcher(ExchangeRedPacketsActivity activity) {
        this.activity = activity;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                            int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Reads the field through the activity, not s. The trim makes spaces-only input count as
     * empty. pwdFilled limits updateSubmitState to transitions, so typing a second character calls
     * nothing.
     */
    @Override public void afterTextChanged(Editable s){
        if(activity.pwdFilled){
            if(activity.etCardPwd.getText().toString().trim().length()==0){
                activity.pwdFilled=false;
                activity.updateSubmitState(false);
            }
        }else{
            if(activity.etCardPwd.getText().toString().trim().length()>0){
                activity.pwdFilled=true;
                activity.updateSubmitState(true);
            }
        }
    }

}
