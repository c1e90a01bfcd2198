/*
 * A RelativeLayout that implements Checkable by adding android's state_checked to its drawable
 * state, so selector drawables on it react to setChecked and toggle.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableRelayLayout extends RelativeLayout implements Checkable {


    private static final int[] CHECKED_STATE = { android.R.attr.state_checked };

    boolean checked = false;

    public CheckableRelayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRelayLayout(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace+1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshes only on an actual change; toggle always flips and refreshes.
        if(this.checked !=checked) {
            this.checked=checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        this.checked=!checked;
        refreshDrawableState();
    }
}
