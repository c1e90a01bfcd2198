/*
 * Caps the feedback text at 200 characters and updates a remaining-characters hint as the user
 * types.
 */
package com.fendatix.changan.ui.activity.user;

import android.text.TextUtils;

class FeedbackTextWatcher implements android.text.TextWatcher {
  final com.fendatix.changan.ui.activity.user.FeedbackActivity activity;

  FeedbackTextWatcher(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(android.text.Editable editable) {}

  @Override
  public void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {
    // Snapshots the text before each edit, so an over-long change can be undone by restoring it.
    activity.content = activity.etFeedBack.getText().toString();
  }

  @Override
  public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
    String editFeedback = s.toString();
    // Text made only of whitespace skips the limit check, though the counter below still counts
    // its characters.
    if (!TextUtils.isEmpty(editFeedback.trim())) {
      if (editFeedback.length() > 200) {
        activity.etFeedBack.setText(activity.content);
        activity.getViewContext().toastL("您输入的字数超过限制！");
      }
    }
    int length = editFeedback.length();
    // For example, 150 characters give 200 − 150 = 50 and show "50字以内".
    int nowLength = 200 - length;
    activity.tvHint.setText(nowLength + "字以内");
  }
}
