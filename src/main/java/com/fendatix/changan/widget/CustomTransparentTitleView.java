/*
 * Builds a title bar variant from its own layout with a left text button, a right text button, a
 * right image button and a centre title, without the background and bottom-line controls of
 * CustomTitleView. The buttons and title start hidden. Each setter shows its part and stores a
 * callback. onClick sends taps by view id to the left callback or to one right callback shared by
 * both right controls. No title color is set here, so the color comes from the layout until
 * setTitleColor is called.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fendatix.changan.R;

public class CustomTransparentTitleView extends FrameLayout implements View.OnClickListener {

    /**
     * One field serves both right controls, so whichever right setter ran last decides what a tap
     * on either right control does.
     */
    private TransparentLeftClickListener leftListener;
    private TransparentRightClickListener rightListener;

    private final TextView titleText;
    private final Button leftButton;
    private final Button rightButton;
    private final ImageButton rightImageButton;
    /**
     * Identical to hideRightImageButton; GONE frees the space the button took.
     */
    public void hideRightImage(){
        rightImageButton.setVisibility(GONE);
    }
    public void hideRightImageButton(){
        rightImageButton.setVisibility(GONE);
    }
    /**
     * Blanks and hides the left button and drops its callback, but keeps its space.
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
     * The modes differ: the text button leaves the layout, while the image button stays as an
     * empty gap.
     */
    public void hideRightButtons() {
        rightButton.setVisibility(GONE);
        rightImageButton.setVisibility(INVISIBLE);
    }

    public CustomTransparentTitleView(Context context) {
        this(context, null);
    }

    public CustomTransparentTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The final fields are looked up in the inflated layout, so each
     * id must exist there.
     */
    public CustomTransparentTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_transparent_title_view, this);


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
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setVisibility(INVISIBLE);


    }

    public void setTitle(String title) {
        titleText.setVisibility(VISIBLE);
        titleText.setText(title);
    }

    /**
     * Passes its argument to setTextColor as a color value, not a resource id.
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

    public void setLeftButton(String leftText, TransparentLeftClickListener listener) {
        leftButton.setText(leftText);
        leftButton.setVisibility(VISIBLE);
        leftListener = listener;
    }

    public void setLeftButton(String leftText, int resId, TransparentLeftClickListener listener) {
        leftButton.setText(leftText);
        leftButton.setVisibility(VISIBLE);
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables does not size the drawable, so its bounds are set by hand to its
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        leftButton.setCompoundDrawables(drawable, null, null, null);
        leftListener = listener;
    }


    /**
     * Icon-only variant: the text is cleared so only the drawable shows.
     */
    public void setLeftButtonIcon(int iconId, TransparentLeftClickListener listener) {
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


    /**
     * 设置右侧图片按钮
     */
    public void setRightImageButton(int imgId, TransparentRightClickListener listener) {
        rightImageButton.setVisibility(VISIBLE);
        rightImageButton.setImageResource(imgId);
        rightListener = listener;
    }

    public void setLeftButton(int leftTextId, TransparentLeftClickListener listener) {
        leftButton.setText(leftTextId);
        leftButton.setVisibility(VISIBLE);
        leftListener = listener;
    }

    public void hideLeftButton() {
        leftButton.setVisibility(View.INVISIBLE);
    }

    public void setRightButton(String rightText, TransparentRightClickListener listener) {
        rightButton.setText(rightText);
        rightButton.setVisibility(VISIBLE);

        rightListener = listener;
    }
    /**
     * Changes and shows the right text but keeps whatever right callback is already stored.
     */
    public void setRightButtonTxt(String rtxt) {
        rightButton.setText(rtxt);
        rightButton.setVisibility(VISIBLE);
    }


    public void setRightButton(int resId, TransparentRightClickListener listener) {
        rightButton.setText(resId);
        rightButton.setVisibility(VISIBLE);
        rightListener = listener;
    }

    public void setRightButtonTextColor(@ColorInt int color){
        rightButton.setTextColor(color);
    }

    /**
     * Only hides the button; the stored right callback is kept.
     */
    public void hideRightButton() {
        rightButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // A tap whose callback is null is ignored.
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

    public interface TransparentLeftClickListener {
        void onClick(View v);
    }

    public interface TransparentRightClickListener {
        void onClick(View v);
    }
}
