/*
 * Wraps a plain string in a SpannableString carrying one styling span over the whole text, for
 * display in a TextView. Each static method builds a new SpannableString from s and creates one
 * span, such as a colour, size, style, link, image or indent. It attaches that span from index 0
 * to s.length() and returns the result. No state is shared between calls.
 */
package com.fendatix.changan.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

public class SpanUtils {

    /**
     * Exclusive at both ends, so text inserted directly before or after the styled range does not
     * take on the span.
     */
    private static final int SPAN_FLAGS = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    /**
     * color is a packed ARGB int, such as 0xFFFF0000 for opaque red, not a resource id.
     */
    public static SpannableString backgroundColor(final String s, final int color) {
        SpannableString spannableString = new SpannableString(s);
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(color);
        spannableString.setSpan(backgroundColorSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString foregroundColor(final String s, final int color) {
        SpannableString spannableString = new SpannableString(s);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }

    /**
     * The true flag makes AbsoluteSizeSpan read dp as density-independent pixels, so 16 becomes 32
     * px on a screen with density 2.0.
     */
    public static SpannableString absoluteSizeDip(final String s, final int dp) {
        SpannableString spannableString = new SpannableString(s);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(dp, true);
        spannableString.setSpan(absoluteSizeSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }

    /**
     * Without the dip flag the size is raw pixels, so the same number looks smaller on denser
     * screens.
     */
    public static SpannableString absoluteSizePx(final String s, final int px) {
        SpannableString spannableString = new SpannableString(s);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(px);
        spannableString.setSpan(absoluteSizeSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }


    /**
     * style takes android.graphics.Typeface constants such as Typeface.BOLD or
     * Typeface.BOLD_ITALIC.
     */
    public static SpannableString styleSpan(final String s, final int style) {
        SpannableString spannableString = new SpannableString(s);
        StyleSpan styleSpan = new StyleSpan(style);
        spannableString.setSpan(styleSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }


    /**
     * proportion multiplies the size the text would otherwise have, so 1.5f turns 14sp text into
     * 21sp and 0.5f turns it into 7sp.
     */
    public static SpannableString relativeSize(final String s,
                                               final float proportion) {
        SpannableString spannableString = new SpannableString(s);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(proportion);
        spannableString.setSpan(relativeSizeSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }


    /**
     * SubscriptSpan only lowers the baseline; the text size stays the same.
     */
    public static SpannableString subscript(final String s) {
        SpannableString spannableString = new SpannableString(s);
        SubscriptSpan subscriptSpan = new SubscriptSpan();
        spannableString.setSpan(subscriptSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }


    public static SpannableString superscript(final String s) {
        SpannableString spannableString = new SpannableString(s);
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        spannableString.setSpan(superscriptSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString underline(final String s) {
        SpannableString spannableString = new SpannableString(s);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString relativeSizeWithIndex(final String s, final float proportion, int index) {
        SpannableString spannableString = new SpannableString(s);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(proportion);
        spannableString.setSpan(relativeSizeSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }

    /**
     * url is passed unchanged to URLSpan, which opens it with a view intent when the text is
     * clicked. The TextView needs a movement method such as LinkMovementMethod for clicks to reach
     * the span.
     */
    public static SpannableString urlLink(final String s, final String url) {
        SpannableString spannableString = new SpannableString(s);
        URLSpan urlSpan = new URLSpan(url);
        spannableString.setSpan(urlSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }


    public static SpannableString strikethrough(final String s) {
        SpannableString spannableString = new SpannableString(s);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }

    /**
     * Prefixes the number with the tel: scheme, so "123456" becomes "tel:123456", which a click
     * opens in the dialer.
     */
    public static SpannableString telLink(final String s, final String number) {
        SpannableString spannableString = new SpannableString(s);
        URLSpan urlSpan = new URLSpan("tel:" + number);
        spannableString.setSpan(urlSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }

    /**
     * ImageSpan draws within the drawable's bounds, so the caller must set them first. The image
     * replaces the whole of s on screen.
     */
    public static SpannableString imageSpan(final String s, final Drawable drawable) {
        SpannableString spannableString = new SpannableString(s);
        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString imageFromResource(final String s, final int resourceId, final Context context) {
        SpannableString spannableString = new SpannableString(s);
        Drawable d = context.getResources().getDrawable(resourceId);
        // A freshly loaded drawable has empty bounds, so they are set to its own size; a 48x48 px
        // image then takes 48x48 px in the line.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(d);
        spannableString.setSpan(imageSpan, 0, s.length(), SPAN_FLAGS);
        return spannableString;
    }

    /**
     * first indents the first line of each paragraph and rest indents every later line, both in
     * pixels. For example, 40 and 0 give a 40 px indent on the first line only.
     */
    public static SpannableString leadingMargin(final String s, final int first, final int rest) {
        SpannableString spannableString = new SpannableString(s);
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(first,rest);
        spannableString.setSpan(leadingMarginSpan, 0, s.length(), 0);
        return spannableString;
    }
}
