/*
 * Styles a clickable run of dialog text in the fixed color #404040 with no underline; tapping it
 * does nothing, since onClick is empty.
 */
package com.fendatix.changan.ui.dialog;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class DifferentDialogGrayLinkSpan extends ClickableSpan {
  final InstantReturnCarDifferentDialog dialog;

  DifferentDialogGrayLinkSpan(InstantReturnCarDifferentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    // super applies the default link color and underline first, so the two calls after it override
    // both.
    super.updateDrawState(ds);
    ds.setColor(Color.parseColor("#404040"));
    ds.setUnderlineText(false);    //去除超链接的下划线
  }

  @Override
  public void onClick(@NonNull View widget) {
  }
}
