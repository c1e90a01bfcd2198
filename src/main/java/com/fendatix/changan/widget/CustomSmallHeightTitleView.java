/*
 * Builds its children in code inside a FrameLayout: a left button at the start edge, a single-line
 * title centred on the bar itself, and a horizontal row of action buttons at the end edge. Setters
 * show the left button and add or replace actions, and resetButtons returns the bar to its empty
 * state. The left button and the actions share newTextButton's transparent, non-capitalised 14 sp
 * style.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.support.DensityUtils;

/**
 * A low title bar: a back button on the left, the title in the middle and text actions on the
 * right. Buttons stay hidden until a setter gives them a text or an icon.
 */
public class CustomSmallHeightTitleView extends FrameLayout {

    /** Click on the left (back) button. */
    public interface OnBackClickListener {
        void onClick(View view);
    }

    /** Click on a right-hand action. */
    public interface OnSmallTitleClickListener {
        void onClick(View view);
    }

    private final Button leftButton;
    private final TextView titleText;
    private final LinearLayout actionsLayout;

    public CustomSmallHeightTitleView(Context context) {
        this(context, null);
    }

    public CustomSmallHeightTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44 dp is the minimum height. The buttons use MATCH_PARENT height, so they fill the bar.
        setMinimumHeight(DensityUtils.dp2px(context, 44));

        leftButton = newTextButton(context);
        // Hidden until setLeftButton makes it visible.
        leftButton.setVisibility(INVISIBLE);
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#222222"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setSingleLine();
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        actionsLayout = new LinearLayout(context);
        actionsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(actionsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private static Button newTextButton(Context context) {
        Button button = new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(Color.parseColor("#222222"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setAllCaps(false);
        return button;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** Lays the title out again, so a changed title stays centred between the buttons. */
    public void refreshTitle() {
        titleText.requestLayout();
    }

    /** A back button showing {@code iconId} and, when not null, {@code leftText}. */
    public void setLeftButton(String leftText, int iconId, OnBackClickListener listener) {
        leftButton.setText(leftText);
        // getDrawable throws Resources.NotFoundException for an unknown id. The bounds are set by
        // hand because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with
        // the bounds the drawable already has.
        Drawable icon = getResources().getDrawable(iconId);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        leftButton.setCompoundDrawables(icon, null, null, null);
        // A null listener clears the click handler, which leaves the button visible but inert.
        leftButton.setOnClickListener(listener == null ? null : listener::onClick);
        leftButton.setVisibility(VISIBLE);
    }

    /** A back button showing only {@code iconId}. */
    public void setLeftButtonIcon(int iconId, OnBackClickListener listener) {
        setLeftButton(null, iconId, listener);
    }

    /** Replaces the right-hand actions with one. */
    public void setRightButton(String text, OnSmallTitleClickListener listener) {
        clearActions();
        addAction(text, listener);
    }

    /** Adds a text action after those already on the right. */
    public void addAction(String text, OnSmallTitleClickListener listener) {
        Button action = newTextButton(getContext());
        action.setText(text);
        // listener::onClick evaluates listener immediately, so a null listener throws
        // NullPointerException here.
        action.setOnClickListener(listener::onClick);
        // Actions are appended, so the one added last sits nearest the end edge.
        actionsLayout.addView(action, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void clearActions() {
        actionsLayout.removeAllViews();
    }

    /** Hides the back button and removes the right-hand actions. */
    public void resetButtons() {
        leftButton.setVisibility(INVISIBLE);
        // The listener is dropped too, so a later setLeftButton has to supply a new one.
        leftButton.setOnClickListener(null);
        clearActions();
    }
}
