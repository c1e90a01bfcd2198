/*
 * Shows a toast at once from a context and text; the S and L variants fix the length to short or
 * long.
 */
package com.fendatix.common.utils.android;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast from any context.
 */
public class ToastUtils {

    /**
     * duration is Toast.LENGTH_SHORT, Toast.LENGTH_LONG or a length in milliseconds, which the
     * system shows as short.
     */
    public static void showToast(Context context, CharSequence text, int duration) {
        // Only LENGTH_LONG gives a long toast; any other value, such as 3000, is mapped to
        // LENGTH_SHORT.
        Toast.makeText(context, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showToastS(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastL(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }
}
