/*
 * Builds a title bar from an inflated layout with a left text button, a right text button, a right
 * image button, a centre title and a bottom divider line. The constructor hides the buttons and
 * the title and routes all three button clicks to this view's onClick. Each setter makes its part
 * visible and, for buttons, stores the callback. onClick sends a left-button tap to the left
 * callback and a tap on either right control to the single shared right callback.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;

public class CustomTitleView extends FrameLayout implements View.OnClickListener {

    /**
     * There is only one right callback, so setRightButton and setRightImageButton overwrite each
     * other's listener, and the last one set handles taps on both right controls.
     */
    private CustomTitleLeftClickListener leftListener;
    private CustomTitleRightClickListener rightListener;

    private final TextView titleText;
    private final Button leftButton;
    private final Button rightButton;
    private final LinearLayout layoutTitle;
    private final View lineBottom;

    private final ImageButton rightImageButton;
    /**
     * Same effect as hideRightImageButton. GONE releases the button's layout space, unlike
     * INVISIBLE.
     */
    public void hideRightImage(){
        rightImageButton.setVisibility(GONE);
    }
    public void hideRightImageButton(){
        rightImageButton.setVisibility(GONE);
    }
    /**
     * Hides the left button but keeps its space, and drops its callback, so a later tap does
     * nothing until setLeftButton is called again.
     */
    public void clearLeftButton(){
        leftButton.setText("");
        leftButton.setVisibility(INVISIBLE);
        leftListener = null;
    }

    public void showLeftButton(){
        leftButton.setVisibility(VISIBLE);
    }
    /**
     * The text button is removed from the layout with GONE, while the image button only turns
     * INVISIBLE and keeps its space.
     */
    public void hideRightButtons() {
        rightButton.setVisibility(GONE);
        rightImageButton.setVisibility(INVISIBLE);
    }

    public CustomTitleView(Context context) {
        this(context, null);
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All other constructors end here. The final fields are bound from the inflated layout, so the
     * layout must contain every id looked up here or the following calls throw
     * NullPointerException.
     */
    public CustomTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.custom_title_view_layout, this);

        layoutTitle = (LinearLayout) findViewById(R.id.layout_title_view);
        leftButton = (Button) findViewById(R.id.left_btn);
        leftButton.setVisibility(INVISIBLE);
        leftButton.setOnClickListener(this);

        rightButton = (Button) findViewById(R.id.right_btn);
        rightButton.setVisibility(INVISIBLE);
        rightButton.setOnClickListener(this);

        rightImageButton = (ImageButton) findViewById(R.id.right_img_btn);
        rightImageButton.setVisibility(INVISIBLE);
        rightImageButton.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.title_text);
        // The title defaults to color #222222 at 17 sp and stays hidden until a title setter runs.
        titleText.setTextColor(Color.parseColor("#222222"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setVisibility(INVISIBLE);

        lineBottom = findViewById(R.id.viewLineTitleBottom);
    }

    public void setTitle(String title) {
        titleText.setVisibility(VISIBLE);
        titleText.setText(title);
    }

    /**
     * The argument goes straight to setTextColor, so it must be a packed color value, not a
     * resource id.
     */
    public void setTitleColor(int titleColorId) {
        titleText.setVisibility(VISIBLE);
        titleText.setTextColor(titleColorId);
    }

    public void setTitleStyle(Typeface typeface) {
        titleText.setVisibility(VISIBLE);
        titleText.setTypeface(typeface);
    }

    public void setTitle(int resId) {
        titleText.setVisibility(VISIBLE);
        titleText.setText(resId);
    }

    /**
     * Sets only the text; a left icon attached by an earlier call stays in place.
     */
    public void setLeftButton(String leftText, CustomTitleLeftClickListener listener) {
        leftButton.setText(leftText);
        leftButton.setVisibility(VISIBLE);
        leftListener = listener;
    }

    public void setLeftButton(String leftText, int resId, CustomTitleLeftClickListener listener) {
        leftButton.setText(leftText);
        leftButton.setVisibility(VISIBLE);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are first set
        // to its minimum size; without them the icon would draw at zero size.
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        leftButton.setCompoundDrawables(drawable, null, null, null);
        leftListener = listener;
    }


    /**
     * Shows an icon-only left button by blanking the text before attaching the icon.
     */
    public void setLeftButtonIcon(int iconId, CustomTitleLeftClickListener listener) {
        leftButton.setText("");
        leftButton.setVisibility(VISIBLE);
        Drawable drawable = getResources().getDrawable(iconId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        leftButton.setCompoundDrawables(drawable, null, null, null);
        leftListener = listener;
    }

    public void setLeftButtonTextColor(int color){
        leftButton.setTextColor(color);
    }

    public void setTitleViewBackground(int colorId) {
        // Takes a resource id, unlike setTitleColor, which takes a color value.
        layoutTitle.setBackgroundResource(colorId);
    }

    /**
     * 设置右侧图片按钮
     */
    public void setRightImageButton(int imgId, CustomTitleRightClickListener listener) {
        rightImageButton.setVisibility(VISIBLE);
        rightImageButton.setImageResource(imgId);
        rightListener = listener;
    }

    public void setLeftButton(int leftTextId, CustomTitleLeftClickListener listener) {
        leftButton.setText(leftTextId);
        leftButton.setVisibility(VISIBLE);
        leftListener = listener;
    }

    public void hideLeftButton() {
        leftButton.setVisibility(View.INVISIBLE);
    }

    public void setRightButton(String rightText, CustomTitleRightClickListener listener) {
        rightButton.setText(rightText);
        rightButton.setVisibility(VISIBLE);

        rightListener = listener;
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setViewLineTitleBottomVisibility(int visibility){
        lineBottom.setVisibility(visibility);
    }

    /**
     * Same effect as setRightButtonTextColor.
     */
    public void setrightButtonTextColor(int color){
        rightButton.setTextColor(color);
    }


    public void setRightButton(int resId, CustomTitleRightClickListener listener) {
        rightButton.setText(resId);
        rightButton.setVisibility(VISIBLE);
        rightListener = listener;
    }
    public void setRightButtonTextColor(@ColorInt int color){
        rightButton.setTextColor(color);
    }

    /**
     * INVISIBLE keeps the stored callback and the button's space; setRightButton shows it again.
     */
    public void hideRightButton() {
        rightButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and a null callback makes the tap a no-op.
        switch (v.getId()) {
            case R.id.left_btn:
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
                break;
            case R.id.right_img_btn:
            case R.id.right_btn:
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
                break;
        }
    }

    public interface CustomTitleLeftClickListener {
        void onClick(View v);
    }

    public interface CustomTitleRightClickListener {
        void onClick(View v);
    }
}
