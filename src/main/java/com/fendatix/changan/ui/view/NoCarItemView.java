/*
 * FrameLayout whose content is layout_main_no_car_item, inflated into itself by both constructors
 * so code-built and XML-built instances get the same children.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.fendatix.changan.R;

public class NoCarItemView extends FrameLayout {

    /**
     * The constructor's context, kept only so inflateLayout can inflate with it.
     */
    private final Context context;

    public NoCarItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public NoCarItemView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    /**
     * The inflated layout is attached to this view as its content.
     */
    private void inflateLayout() {
        inflate(context, R.layout.layout_main_no_car_item, this);
    }
}
