/*
 * Builds a centered Android dialog with an optional title, a message and up to two buttons through
 * a fluent chain: create takes a Context, the setters store texts, message gravity and callbacks
 * in fields, and build or show reads them to fill the CustomDialog style with the custom layout.
 * Texts are copied into the views once at build time. The callbacks are looked up from the
 * builder's fields at each tap.
 */
package com.fendatix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fendatix.common.R;

/**
 * 自定义弹出框
 */
@SuppressWarnings("unused")
public class DialogBuilder {
    private Context context;

    private CharSequence messageText;
    private CharSequence titleText;

    private CharSequence negativeText;
    private CharSequence positiveText;

    private OnClickListener negativeClickListener;
    private OnClickListener positiveClickListener;
    /**
     * Stays 0 unless one of the message setters runs, and is passed to the message view as is.
     */
    private int gravity;

    private DialogBuilder(Context context) {
        this.context = context;
    }

    public static DialogBuilder create(Context context) {
        return new DialogBuilder(context);
    }

    private int screenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Converts dp to pixels with the screen density; for example, 30dp at density 2.0 gives 60px.
     */
    private float dip(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public Dialog build() {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);

        dialog.setContentView(R.layout.layout_custom_dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;

            // Leaves a 30dp margin on each side: a 1080px screen at density 3.0 gives 1080 - 2*90
            // = 900px.
            layoutParams.width = (int) (screenWidth() - 2 * dip(30));
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;

            window.setAttributes(layoutParams);
        }

        // The casts assume layout_custom_dialog holds these four ids as TextViews.
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        TextView positive = (TextView) dialog.findViewById(R.id.positive);
        TextView negative = (TextView) dialog.findViewById(R.id.negative);

        title.setText(titleText);
        message.setText(messageText);
        positive.setText(positiveText);
        negative.setText(negativeText);

        message.setGravity(gravity);

        // A null or empty text hides its view, so a dialog with only positiveText shows a single
        // button and no title.
        title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        positive.setVisibility(TextUtils.isEmpty(positiveText) ? View.GONE : View.VISIBLE);
        negative.setVisibility(TextUtils.isEmpty(negativeText) ? View.GONE : View.VISIBLE);

        // One shared listener routes taps by view id. A null callback makes the tap do nothing,
        // and nothing here dismisses the dialog.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time, so callbacks set on the builder after build
                // also change what earlier dialogs call.
                if (v.getId() == R.id.negative) {
                    if (negativeClickListener != null) {
                        negativeClickListener.onClick(dialog, v);
                    }
                } else if (v.getId() == R.id.positive) {
                    if (positiveClickListener != null) {
                        positiveClickListener.onClick(dialog, v);
                    }
                }
            }
        };

        positive.setOnClickListener(clickListener);
        negative.setOnClickListener(clickListener);

        return dialog;
    }

    public DialogBuilder message(CharSequence charSequence) {
        // Defaults the message alignment to the top-start corner.
        return message(charSequence, Gravity.START | Gravity.TOP);
    }

    public DialogBuilder message(CharSequence charSequence, int gravity) {
        messageText = charSequence;
        this.gravity = gravity;
        return this;
    }

    public DialogBuilder negativeText(CharSequence charSequence, OnClickListener onClickListener) {
        negativeText = charSequence;
        negativeClickListener = onClickListener;
        return this;
    }

    public DialogBuilder positiveText(CharSequence charSequence, OnClickListener onClickListener) {
        positiveText = charSequence;
        positiveClickListener = onClickListener;
        return this;
    }

    /**
     * Builds a new dialog on each call, so calling show twice opens two dialogs.
     */
    public Dialog show() {
        Dialog dialog = build();
        dialog.show();
        return dialog;
    }

    public DialogBuilder title(CharSequence charSequence) {
        titleText = charSequence;
        return this;
    }

    /**
     * Gets the dialog and the tapped button view.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog, View which);
    }
}
