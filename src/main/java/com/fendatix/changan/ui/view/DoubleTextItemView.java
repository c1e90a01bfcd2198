/*
 * Row of two TextViews, a label that stretches and a value that hugs its content, both vertically
 * centred at 14sp. The setters only replace text, so sizes, colours and layout stay as initViews
 * built them.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DoubleTextItemView extends LinearLayout {
    private TextView firstText;
    private TextView secondText;

    public DoubleTextItemView(Context context) {
        this(context, null);
    }

    public DoubleTextItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTextItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        firstText = new TextView(context);
        firstText.setGravity(Gravity.CENTER_VERTICAL);
        firstText.setTextSize(14);
        // 0xFF999999 is an opaque grey lighter than the second text's 0xFF666666, so label and
        // value differ in shade.
        firstText.setTextColor(0xFF999999);
        // Width 0 with weight 1 lets the first text fill all space the second leaves.
        LayoutParams lp1 = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        firstText.setLayoutParams(lp1);

        secondText = new TextView(context);
        secondText.setGravity(Gravity.CENTER_VERTICAL);
        secondText.setTextSize(14);
        secondText.setTextColor(0xFF666666);
        // The second text takes only its content's width at the end of the row.
        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        secondText.setLayoutParams(lp2);

        // Add order sets position: LinearLayout's default horizontal orientation puts firstText on
        // the left and secondText on the right.
        addView(firstText);
        addView(secondText);
    }

    public void setFirstText(CharSequence text) {
        firstText.setText(text);
    }

    public void setSecondText(CharSequence text) {
        secondText.setText(text);
    }

    /**
     * Sets both texts in one call, with the same effect as calling the two single setters.
     */
    public void setTexts(CharSequence first, CharSequence second) {
        firstText.setText(first);
        secondText.setText(second);
    }
}
