/*
 * Styles a clickable run of text in the dialog with the txt_info_ff6f color resource and no
 * underline; its onClick is empty, so tapping the text has no effect.
 */
package com.fendatix.changan.ui.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fendatix.changan.R;

class DifferentDialogOrangeSpan1 extends ClickableSpan {
  final InstantReturnCarDifferentDialog dialog;

  DifferentDialogOrangeSpan1(InstantReturnCarDifferentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    // The color is looked up on every redraw, so the dialog's context must be non-null whenever
    // this text is drawn.
    ds.setColor(dialog.context.getResources().getColor(R.color.txt_info_ff6f));
    ds.setUnderlineText(false);    //去除超链接的下划线
  }

  @Override
  public void onClick(View widget) {
  }
}
