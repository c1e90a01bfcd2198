/*
 * A LinearLayout that keeps a checked flag and reports it through Checkable, so background
 * drawables can react to state_checked. setChecked and toggle change the flag and then ask for the
 * drawable state to be rebuilt. onCreateDrawableState then merges state_checked in while the flag
 * is set.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {
	public CheckableLinearLayout(Context context) {
		super(context);
	}

	boolean checked = false;

	@Override
	public boolean isChecked() {
		return checked;
	}

	// SHOULD HAVE AN EXTRA SLOT FOR CHECKED DRAWABLE STATE
	private final static int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		final int[] drawableState = super.onCreateDrawableState(extraSpace+1);
		if(isChecked()) mergeDrawableStates(drawableState,CHECKED_STATE_SET);
		return drawableState ;
	}

	@Override
	public void setChecked(boolean checked) {
		// Equal values are skipped to avoid a needless drawable refresh.
		if(this.checked!=checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public void toggle() {
		// toggle always flips the flag and refreshes, with no equality check.
		checked = !checked;
		refreshDrawableState();
	}

	public CheckableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
