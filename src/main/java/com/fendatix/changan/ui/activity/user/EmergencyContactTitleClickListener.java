/*
 * Switches EmergencyContactActivity into edit mode when the title's right button is tapped. Both
 * fields become focusable by touch, the cursor moves to the end of each, the confirm button
 * appears and the right button hides.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.widget.CustomTitleView;

class EmergencyContactTitleClickListener implements CustomTitleView.CustomTitleRightClickListener {
    final EmergencyContactActivity activity;
    final MemberInfoBean bean;

    EmergencyContactTitleClickListener(EmergencyContactActivity activity, MemberInfoBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // 标题右侧按钮点击后，输入框变为可编辑状态并显示确认按钮
        activity.etEmergencyContactName.setFocusableInTouchMode(true);
        activity.etEmergencyContactName.requestFocus();
        activity.etEmergencyContactPhone.setFocusableInTouchMode(true);
        // The phone field is focused last, so it keeps the focus.
        activity.etEmergencyContactPhone.requestFocus();
        // Cursor positions come from the bean's person and contact lengths, so each field's text
        // must be at least that long; for example, an 11-character contact puts the phone cursor
        // at 11.
        activity.etEmergencyContactName.setSelection(bean.getPerson().length());
        activity.etEmergencyContactPhone.setSelection(bean.getContact().length());
        activity.btnSure.setVisibility(View.VISIBLE);
        activity.mTitle.hideRightButton();
    }
}
