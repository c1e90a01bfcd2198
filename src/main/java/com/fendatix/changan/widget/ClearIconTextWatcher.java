/*
 * Keeps a clear icon at the right end of a ClearableEditText2 in step with its content after each
 * text change. When text is present, the bitmaps of the default right drawable and the clear icon
 * go to ClearableEditText2.combineBitmaps, and the result becomes the right drawable. When the
 * text is empty, the plain default drawable is put back. The left, top and bottom compound
 * drawables are read first and passed through unchanged.
 */
package com.fendatix.changan.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.fendatix.changan.R;

class ClearIconTextWatcher implements TextWatcher {

    final ClearableEditText2 editText;

    ClearIconTextWatcher(ClearableEditText2 editText2) {
        this.editText = editText2;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 输入字符之前
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 输入字符变化
    }

    @Override
    public void afterTextChanged(Editable s) {

        Drawable[] drawables = this.editText.getCompoundDrawables();
        String contentText = this.editText.getText().toString();
        int length = contentText.length();
        if (length > 0) {
            // The clear icon is loaded once and cached on the edit text, so later edits reuse it.
            if (this.editText.clearDrawable == null) {
                this.editText.clearDrawable = this.editText.getResources().getDrawable(R.mipmap.icon_edit_clear);
            }
            // Both drawables must be BitmapDrawable instances, or these casts throw
            // ClassCastException.
            Bitmap default_b = ((BitmapDrawable) this.editText.defaultDrawable).getBitmap();
            Bitmap clear_b = ((BitmapDrawable) this.editText.clearDrawable).getBitmap();
            Bitmap combineBitmap = ClearableEditText2.combineBitmaps(this.editText, clear_b, default_b);
            this.editText.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
                    new BitmapDrawable(this.editText.getResources(), combineBitmap), drawables[3]);
        } else {
            this.editText.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
                    this.editText.defaultDrawable, drawables[3]);
        }
    }
}
