/*
 * Title-bar right-button handler that switches the mailbox screen into edit mode: the email field
 * becomes focusable and focused, the confirm button appears and the right button hides.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.bean.MemberInfoBean;
import com.fendatix.changan.widget.CustomTitleView;

class MailBoxFocusClickListener implements CustomTitleView.CustomTitleRightClickListener {
  final UserMailBoxInputActivity activity;
  final MemberInfoBean memberInfo;


  MailBoxFocusClickListener(UserMailBoxInputActivity activity, MemberInfoBean memberInfo) {
    this.activity = activity;
    this.memberInfo = memberInfo;
  }

  @Override
  public void onClick(View view) {
    activity.etMailBoxName.setFocusableInTouchMode(true);
    activity.etMailBoxName.requestFocus();
    // Puts the cursor after the stored email, so the email must be non-null and the field's text
    // at least that long.
    activity.etMailBoxName.setSelection(memberInfo.getEmail().length());
    activity.btnSure.setVisibility(View.VISIBLE);
    activity.mTitle.hideRightButton();
  }
}
