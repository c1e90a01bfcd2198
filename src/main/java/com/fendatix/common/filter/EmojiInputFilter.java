/*
 * Strips emoji from text as it is typed or pasted. filter walks the new text one code point at a
 * time and builds a copy only once it finds the first emoji. It returns null when nothing was
 * dropped, which tells the text field to keep the input unchanged.
 */
package com.fendatix.common.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops emoji (characters outside the Basic Multilingual Plane and the symbol
 * blocks emoji come from) from typed or pasted text.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) {
                    // The copy starts with everything before the first emoji: for the input a, b,
                    // an emoji, c, it takes "ab" here and appends c later.
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(codePoint);
            }
            i += length;
        }
        // When the whole input was emoji, this returns an empty builder, which removes all of it.
        return kept;
    }

    private static boolean isEmoji(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
