/*
 * Builds one TextView per string and places them like words in a paragraph. onMeasure and onLayout
 * walk the children in the same order with the same wrap rule, so the measured size matches where
 * the children land. setLabels rebuilds every label from scratch. Each click lambda reads the
 * listener field only when tapped, so a listener set after the labels still receives taps.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tappable text labels (recent searches) that wraps onto a new line when the width runs
 * out. A tap on a label tells the {@link OnLabelClickListener} which label, data and position.
 */
public class LabelsView extends ViewGroup {

    /** Told which label was tapped. */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /** Gives the text a label shows for its data. */
    public interface TextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    private OnLabelClickListener labelClickListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one label for each entry, in list order, replacing the labels shown before. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        TextProvider<String> provider = new LabelTextProvider(this);
        // 8 dp in pixels. On a density-3 screen this is 24 px, giving 24 px at the sides and 12 px
        // at the top and bottom.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.size(); i++) {
            // These are copies for the click lambda, which runs after the loop variable has moved
            // on.
            final int position = i;
            final String data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setPadding(padding, padding / 2, padding, padding / 2);
            label.setText(provider.getLabelText(label, position, data));
            label.setOnClickListener(v -> {
                if (labelClickListener != null) {
                    labelClickListener.onLabelClick(label, data, position);
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.labelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit (UNSPECIFIED) nothing wraps. Otherwise the room is the given width
        // less the horizontal padding.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild takes this view's padding into account when it builds each child's
            // spec.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A line wraps only when it already holds a label, so a label wider than the room gets
            // its own line instead of leaving an empty one. Example: with 300 px of room, labels
            // of 120, 120 and 120 put two on the first line (240) and the third on the second.
            if (lineWidth > 0 && lineWidth + child.getMeasuredWidth() > maxWidth) {
                usedHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last line, which the loop never closes.
        usedHeight += lineHeight;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Same rule as onMeasure, with x starting at the left padding instead of at zero.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
