/*
 * Bottom-anchored dialog that places a TimePicker6 between a left button, a right button and two
 * title lines. Texts set through the Builder or the setters are kept in fields and copied into the
 * views in onCreate; after ButterKnife has bound the views, the setters also update them directly.
 * onCreate styles the window, wires the buttons to OnButtonClickListener and starts the picker at
 * the current time rounded up to a ten-minute step. Date changes in the picker are posted so that
 * updateTask runs later on the picker's message queue.
 */
package com.fendatix.changan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Calendar;

/**
 * 底部弹出的时间选择器
 */
public class TimeSelector extends Dialog {

    @Bind(R.id.tv_left)
    TextView leftView;

    @Bind(R.id.tv_right)
    TextView rightView;

    @Bind(R.id.tv_title_primary)
    TextView titlePrimaryView;

    @Bind(R.id.tv_title_secondary)
    TextView titleSecondaryView;

    @Bind(R.id.timePicker)
    TimePicker6 timePicker;


    /**
     * 左端文字
     */
    private CharSequence leftText;

    /**
     * 右端文字
     */
    private CharSequence rightText;

    /**
     * 第一行标题
     */
    private CharSequence primaryTitle;

    /**
     * 第二行标题
     */
    private CharSequence secondaryTitle;

    /**
     * 窗口点击回调
     */
    OnButtonClickListener buttonListener;

    private View rootView;

    /**
     * A single TimeSelectorNotifier built with this dialog, posted again on every date change.
     */
    private Runnable updateTask = new TimeSelectorNotifier(this);


    public TimeSelector(Context context) {
        super(context, R.style.DialogStyleBottom);
    }


    /**
     * The views are null until onCreate binds them, so the text is kept in the field and written
     * to the view only when the view already exists.
     */
    public void setSecondaryTitle(CharSequence secondaryTitle) {
        this.secondaryTitle = secondaryTitle;
        if (titleSecondaryView != null) {
            titleSecondaryView.setText(secondaryTitle);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_time_selector);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // installs.
        ButterKnife.bind(this);

        Window win = getWindow();
        if (null != win) {
            win.setBackgroundDrawableResource(R.color.white);
            WindowManager.LayoutParams params = win.getAttributes();
            // Full width, content height and bottom gravity make the window sit as a sheet along
            // the bottom edge.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            win.setAttributes(params);
        }
        // Applies the texts that the setters or the Builder stored before the views existed.
        leftView.setText(leftText);
        rightView.setText(rightText);
        titlePrimaryView.setText(primaryTitle);
        titleSecondaryView.setText(secondaryTitle);

        // Cancel dismisses the dialog first and then notifies the listener.
        leftView.setOnClickListener(view -> {
            dismiss();
            if (null != buttonListener) {
                buttonListener.onCancel(TimeSelector.this, timePicker);
            }
        });

        // When a listener is set, Confirm leaves the dialog open, so the listener must dismiss it;
        // with no listener the button only dismisses.
        rightView.setOnClickListener(v -> {
            if (null != buttonListener) {
                buttonListener.onConfirm(TimeSelector.this, timePicker);
            } else {
                dismiss();
            }
        });

        timePicker.setmMaxDay(10);
        timePicker.setDur(10);
        Calendar calendar = Calendar.getInstance();
        double i = DateTimeUtils.getMinute(calendar.getTime());
        // Rounds the current minute up to the next multiple of 10, e.g. 23 gives ceil(2.3) = 3 and
        // minute 30. A minute of 57 gives 60, which the lenient Calendar rolls into the next hour
        // at minute 0, and an exact 20 stays 20.
        i = Math.ceil(i / 10);
        calendar.set(Calendar.MINUTE, (int) i * 10);
        // Clearing seconds and milliseconds puts the start time exactly on the ten-minute step.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        timePicker.setTimeAndHours(calendar);
        // Posting defers updateTask until the picker's current event finishes, instead of running
        // it inside the change callback.
        timePicker.setonDateChangeListener(() -> {
            timePicker.post(updateTask);
        });

    }


    public void setPrimaryTitle(CharSequence title) {
        this.primaryTitle = title;
        if (titlePrimaryView != null) {
            titlePrimaryView.setText(title);
        }
    }

    public void setLeftText(CharSequence text) {
        this.leftText = text;
        if (null != leftView) {
            leftView.setText(text);
        }
    }

    public void setRightText(CharSequence text) {
        this.rightText = text;
        if (null != rightView) {
            rightView.setText(text);
        }
    }


    public void setButtonListener(OnButtonClickListener listener) {
        this.buttonListener = listener;
    }


    /**
     * Valid only after onCreate, since timePicker is null until it is bound.
     */
    public WheelView.WheelItem getDate() {
        return timePicker.getmDate();
    }

    public void onDismissed() {
    }


    public interface OnButtonClickListener {

        void onConfirm(TimeSelector popup, TimePicker6 timePicker);

        void onCancel(TimeSelector popup, TimePicker6 timePicker);

    }

    public static class Builder {

        private Context context;

        /**
         * 左端文字
         */
        private CharSequence leftText;

        /**
         * 右端文字
         */
        private CharSequence rightText;

        /**
         * 第一行标题
         */
        private CharSequence primaryTitle;

        /**
         * 第二行标题
         */
        private CharSequence secondaryTitle;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置左端文字
         *
         * @param text
         * @return
         */
        public Builder setLeftText(CharSequence text) {
            this.leftText = text;
            return this;
        }


        /**
         * 设置主标题
         *
         * @param title
         * @return Builder
         */
        public Builder setPrimaryTitle(CharSequence title) {
            this.primaryTitle = title;
            return this;
        }


        /**
         * 设置右端文字
         *
         * @param text
         * @return
         */
        public Builder setRightText(CharSequence text) {
            this.rightText = text;
            return this;
        }

        /**
         * 设置副标题
         *
         * @param title
         * @return Builder
         */
        public Builder setSecondaryTitle(CharSequence title) {
            this.secondaryTitle = title;
            return this;
        }


        /**
         * The dialog's views do not exist yet at this point, so the setters only store the texts
         * and onCreate applies them.
         */
        public TimeSelector build() {
            TimeSelector popup = new TimeSelector(context);
            popup.setLeftText(leftText);
            popup.setRightText(rightText);
            popup.setPrimaryTitle(primaryTitle);
            popup.setSecondaryTitle(secondaryTitle);


            return popup;
        }

    }
}
