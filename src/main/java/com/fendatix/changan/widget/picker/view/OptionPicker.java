/*
 * Builds a dialog pinned to the bottom of the window, holding a cancel/confirm bar, a one-pixel
 * divider and a row of NumberPicker wheels. setPicker fills that row and must run before show;
 * each call replaces every wheel. The wheels array holds each column's wheel or null, and the
 * confirm handler reads it through value, so a missing column reports 0.
 */
package com.fendatix.changan.widget.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.fendatix.changan.widget.picker.listener.OptionsSelectListener;

import java.util.List;

/**
 * A bottom dialog of up to four wheels, one per option list given to setPicker; "确定" hands the
 * chosen indexes to the listener and closes it, "取消" only closes it.
 */
public class OptionPicker {

    private final Dialog dialog;
    private final LinearLayout columns;
    private final NumberPicker[] wheels = new NumberPicker[4];
    private final int gravity;
    private final int textColorCenter;
    private final int contentTextSize;

    public OptionPicker(Context context, int gravity, OptionsSelectListener listener, int dividerColor,
                        int textColorCenter, int contentTextSize, int bgColor, int titleColor,
                        int submitColor, int cancelColor) {
        this.gravity = gravity;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bgColor);

        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextColor(cancelColor);
        Button submit = new Button(context);
        submit.setText("确定");
        // A zero submit colour falls back to the title colour; the cancel button takes its colour
        // as given.
        submit.setTextColor(submitColor != 0 ? submitColor : titleColor);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        // Height 1 is a raw pixel, not density-scaled.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        columns = new LinearLayout(context);
        root.addView(columns);

        dialog = new Dialog(context);
        // The title feature must be turned off before setContentView, or requestWindowFeature
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            // Values are read when confirm is pressed, and the listener runs before the dialog is
            // dismissed.
            listener.onOptionsSelected(value(0), value(1), value(2), value(3), v);
            dialog.dismiss();
        });
    }

    /**
     * One wheel for each non-null list, left to right.
     */
    public void setPicker(List<?> options1, List<?> options2, List<?> options3, List<?> options4) {
        // Dropping the old wheels lets setPicker be called again with new lists.
        columns.removeAllViews();
        List<?>[] lists = {options1, options2, options3, options4};
        for (int i = 0; i < lists.length; i++) {
            // Empty lists count as null: no wheel, and value reports 0. A wheel's place in the row
            // is its order among the shown lists, but its array slot is its list's position, so
            // lists (A, null, B, null) give two wheels whose values arrive as options1 and
            // options3.
            wheels[i] = lists[i] == null || lists[i].isEmpty() ? null : createWheel(lists[i]);
            if (wheels[i] != null) {
                columns.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    public void show() {
        dialog.show();
    }

    private NumberPicker createWheel(List<?> items) {
        NumberPicker wheel = new NumberPicker(columns.getContext());
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // String.valueOf is used for labels, so a null item shows as the text "null".
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        // A range of 0 to size - 1 makes the wheel value equal the list index, which is what the
        // listener receives.
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus and
        // raising the keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setForegroundGravity(gravity);
        // NumberPicker's setTextColor and setTextSize exist only from API 29, and setTextSize
        // takes pixels, hence the conversion; older devices keep the default text look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColorCenter);
            wheel.setTextSize(contentTextSize * columns.getResources().getDisplayMetrics().scaledDensity);
        }
        return wheel;
    }

    private int value(int column) {
        // A column with no wheel reports 0, the same value as a first item.
        return wheels[column] == null ? 0 : wheels[column].getValue();
    }
}
