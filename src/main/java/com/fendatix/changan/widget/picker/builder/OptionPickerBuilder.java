/*
 * Builder that gathers the picker's context, gravity, listener and look, starting from fixed
 * defaults: black text, white background, light grey divider and text size 18. Each setter returns
 * the builder for chaining. build passes the current values to a new OptionPicker, so one builder
 * can produce several pickers.
 */
package com.fendatix.changan.widget.picker.builder;

import android.content.Context;

import com.fendatix.changan.widget.picker.listener.OptionsSelectListener;
import com.fendatix.changan.widget.picker.view.OptionPicker;

/**
 * Sets up an OptionPicker: the gravity of its items (a {@link android.view.Gravity} value), its
 * colours and text size, and who hears the confirmed choice.
 */
public class OptionPickerBuilder {

    final Context context;
    final int gravity;
    final OptionsSelectListener listener;
    int dividerColor = 0xFFDDDDDD;
    int textColorCenter = 0xFF000000;
    /**
     * In scaled pixels; OptionPicker multiplies it by the scaled density.
     */
    int contentTextSize = 18;
    int bgColor = 0xFFFFFFFF;
    int titleColor = 0xFF000000;
    /**
     * A value of 0 makes the picker use titleColor for the confirm button.
     */
    int submitColor = 0xFF000000;
    int cancelColor = 0xFF000000;

    public OptionPickerBuilder(Context context, int gravity, OptionsSelectListener listener) {
        this.context = context;
        this.gravity = gravity;
        this.listener = listener;
    }

    public OptionPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public OptionPickerBuilder setContentTextSize(int sizeSp) {
        this.contentTextSize = sizeSp;
        return this;
    }

    public OptionPickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public OptionPickerBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public OptionPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionPicker build() {
        // The ints are positional and must follow the OptionPicker constructor's order; swapping
        // two would still compile.
        return new OptionPicker(context, gravity, listener, dividerColor, textColorCenter, contentTextSize,
                bgColor, titleColor, submitColor, cancelColor);
    }
}
