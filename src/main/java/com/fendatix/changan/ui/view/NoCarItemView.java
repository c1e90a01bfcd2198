package com.fendatix.changan.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fendatix.changan.R;

public class NoCarItemView extends View {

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
     * With a null parent the inflated layout is returned and not attached to this view, and the
     * result is not kept.
     */
    private void inflateLayout() {
        inflate(context, R.layout.layout_main_no_car_item, null);
    }
}
