package com.fendatix.changan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A low title bar: a back button on the left (icon and optional text), the title in the middle
 * and an optional text button on the right.
 */
public class CustomSmallHeightTitleView extends FrameLayout {

    private final TextView leftButton;
    private final TextView titleView;
    private final TextView rightButton;

    public CustomSmallHeightTitleView(Context context) {
        this(context, null);
    }

    public CustomSmallHeightTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        leftButton = new TextView(context);
        leftButton.setGravity(Gravity.CENTER_VERTICAL);
        leftButton.setPadding(padding, padding, padding, padding);
        leftButton.setVisibility(GONE);
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightButton = new TextView(context);
        rightButton.setGravity(Gravity.CENTER_VERTICAL);
        rightButton.setPadding(padding, padding, padding, padding);
        rightButton.setVisibility(GONE);
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Lays the title out again after its text changed.
     */
    public void refreshTitle() {
        titleView.requestLayout();
    }

    public void setTitleAndLeftIcon(String title, int iconId, OnBackClickListener listener) {
        setTitle(title);
        setLeftButton(null, iconId, listener);
    }

    public void setLeftButton(String text, int iconId, OnBackClickListener listener) {
        leftButton.setText(TextUtils.isEmpty(text) ? "" : text);
        leftButton.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        leftButton.setOnClickListener(listener == null ? null : listener::onClick);
        leftButton.setVisibility(VISIBLE);
    }

    public void setLeftButton(int iconId, OnBackClickListener listener) {
        setLeftButton(null, iconId, listener);
    }

    public void setLeftImage(int iconId, OnBackClickListener listener) {
        setLeftButton(null, iconId, listener);
    }

    public void setLeftButtonIcon(int iconId, OnBackClickListener listener) {
        setLeftButton(null, iconId, listener);
    }

    public void setLeftButtonWithIcon(String text, int iconId, OnBackClickListener listener) {
        setLeftButton(text, iconId, listener);
    }

    public void setRightButton(String text, OnSmallTitleClickListener listener) {
        rightButton.setText(text);
        rightButton.setOnClickListener(listener == null ? null : listener::onClick);
        rightButton.setVisibility(VISIBLE);
    }

    public void setRightText(String text, OnSmallTitleClickListener listener) {
        setRightButton(text, listener);
    }

    /**
     * Hides both side buttons and drops their listeners; the title stays.
     */
    public void resetButtons() {
        leftButton.setOnClickListener(null);
        leftButton.setVisibility(GONE);
        rightButton.setOnClickListener(null);
        rightButton.setVisibility(GONE);
    }

    /**
     * Tapped on the left (back) button.
     */
    public interface OnBackClickListener {
        void onClick(View view);
    }

    /**
     * Tapped on the right text button.
     */
    public interface OnSmallTitleClickListener {
        void onClick(View view);
    }
}
