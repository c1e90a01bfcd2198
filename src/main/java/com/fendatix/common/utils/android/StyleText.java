/*
 * Builds styled text by appending pieces that chain on the same builder; the spans given with a
 * piece cover only the characters that piece added.
 */
package com.fendatix.common.utils.android;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Text built piece by piece, each piece with its own spans (colour, size, style).
 */
public class StyleText extends SpannableStringBuilder {

    @Override
    public StyleText append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * Appends text and puts each span over just that text.
     */
    public StyleText append(CharSequence text, Object... spans) {
        // The start is read before appending, so the spans cover the new text and nothing before
        // it.
        int start = length();
        super.append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
