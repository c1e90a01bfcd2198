/*
 * Resizes an activity's root content view so it stays above the soft keyboard. assistActivity
 * attaches a global layout listener to the first child of android.R.id.content, so the activity's
 * layout must already be set. On each layout pass, adjustContentHeight compares the visible window
 * height with the last one seen; when it has changed, it rewrites the view's height and requests a
 * new layout. The listener holds the instance, so callers need not keep a reference.
 */
package com.fendatix.changan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.fendatix.changan.support.DensityUtils;

public class SoftKeyboardResizer {

    private Activity activity;

    private View contentView;

    /**
     * Starts at 0, so the first layout pass always sets a height.
     */
    private int previousVisibleHeight;

    private FrameLayout.LayoutParams contentParams;

    private SoftKeyboardResizer(Activity activity) {
        this.activity = activity;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    final void adjustContentHeight() {
        int visibleHeight = computeVisibleHeight();
        if (visibleHeight != previousVisibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int keyboardHeight = rootHeight - visibleHeight;
            // A hidden area taller than a quarter of the root counts as an open keyboard. With a
            // root of 1920 and a visible height of 1100, the hidden 820 exceeds 480, so the height
            // becomes 1100 plus the status bar height.
            if (keyboardHeight > rootHeight / 4) {
                contentParams.height = rootHeight - keyboardHeight + getStatusBarHeight();
            } else {
                if (hasNavigationBar(activity)) {
                    contentParams.height = rootHeight - DensityUtils.getNavigationBarHeight((Context) activity);
                } else {
                    contentParams.height = rootHeight;
                }
            }
            // The LayoutParams object is edited in place, so a new layout must be requested for
            // the height to take effect.
            contentView.requestLayout();
            previousVisibleHeight = visibleHeight;
        }
    }

    public static void assistActivity(Activity activity) {
        new SoftKeyboardResizer(activity);
    }

    private int getStatusBarHeight() {
        Resources resources = activity.getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height",
                "dimen", "android"));
    }

    //判断手机是否有下方虚拟按键(判断显示区域高度与实际高度不同)
    public static boolean hasNavigationBar(Activity activity) {
        boolean hasNavigationBar = false;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // Before API 17 the real metrics stay zero, the offsets come out negative, and the method
        // returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(realMetrics);
        }
        int usableHeight_sru = realMetrics.heightPixels;
        int usableWidth_sru = realMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int usableHeight_now = displayMetrics.heightPixels;
        int usableWidth_now = displayMetrics.widthPixels;
        int offsetH = usableHeight_sru - usableHeight_now;
        int offsetW = usableWidth_sru - usableWidth_now;
        if (offsetW > 0 || offsetH > 0) {
            hasNavigationBar = true;
        }
        return hasNavigationBar;
    }

}
