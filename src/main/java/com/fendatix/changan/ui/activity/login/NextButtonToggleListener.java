/*
 * While the agreement box is checked, the step-1 Next button is enabled with the editable
 * background. When the box is unchecked, the button goes back to the disabled gray look it starts
 * with.
 */
package com.fendatix.changan.ui.activity.login;

import android.widget.CompoundButton;

import com.fendatix.changan.R;

class NextButtonToggleListener implements CompoundButton.OnCheckedChangeListener {

    final LoginStep1Fragment fragment;

    NextButtonToggleListener(LoginStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.actionNext.setEnabled(true);
            fragment.actionNext.setBackgroundResource(R.drawable.bg_btn_editable_style2);
        } else {
            fragment.actionNext.setEnabled(false);
            fragment.actionNext.setBackgroundResource(R.drawable.bg_common_round_gray);
        }
    }
}
