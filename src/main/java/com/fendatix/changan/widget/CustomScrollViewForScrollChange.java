/*
 * Adds no behaviour: its single inflation constructor passes both arguments to ScrollView, so it
 * scrolls exactly as a ScrollView does.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The wallet page's scrolling body (UserMoneyCouponRedPacketsActivity1): a plain ScrollView.
 */
public class CustomScrollViewForScrollChange extends ScrollView {

    public CustomScrollViewForScrollChange(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
