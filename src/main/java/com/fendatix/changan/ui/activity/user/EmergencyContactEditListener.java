/*
 * Switches the emergency contact form into edit mode when the title's right button is tapped. Both
 * fields become touch-focusable, the carets move to the end of the stored name and contact, the
 * confirm button appears and the title's right button hides.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.widget.CustomTitleView;

class EmergencyContactEditListener implements CustomTitleView.CustomTitleRightClickListener {
    private final UpdateUserNameActivity activity;
    private final MemberInfoBean bean;

    EmergencyContactEditListener(UpdateUserNameActivity target, MemberInfoBean beanArg) {
        activity = target;
        bean = beanArg;
    }

    @Override
    public void onClick(View view) {
        activity.etEmergencyContactName.setFocusableInTouchMode(true);
        activity.etEmergencyContactName.requestFocus();
        activity.etEmergencyContactPhone.setFocusableInTouchMode(true);
        // The phone field requests focus last, so it is the one left holding focus.
        activity.etEmergencyContactPhone.requestFocus();
        // The caret offsets come from the bean, so the fields must still hold the bean's text; for
        // example, a 3-character person name puts the caret at 3.
        activity.etEmergencyContactName.setSelection(bean.getPerson().length());
        activity.etEmergencyContactPhone.setSelection(bean.getContact().length());
        activity.btnSure.setVisibility(View.VISIBLE);
        activity.mTitle.hideRightButton();
    }
}
