/*
 * Walks a view tree recursively and sets a typeface loaded from an asset path on every TextView it
 * reaches, including TextView subclasses.
 */
package com.fendatix.changan.support;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 字体工具类
 */
public class FontUtils {

  private static final String TAG = "T";

  /**
   * 应用字体
   *
   * @param context  {@link Context}
   * @param view     需要应用字体的View
   * @param fontPath 字体资源路径
   */
  public static void applyFont(Context context, final View view, final String fontPath) {
    if (view == null) return;
    // Each recursive call has its own try block, so a failure on one child is logged inside that
    // child's call and the loop goes on with its siblings. A new Typeface is created from the
    // asset for every TextView reached.
    try {
      if (view instanceof ViewGroup) {
        ViewGroup vg = (ViewGroup) view;
        int childCount = vg.getChildCount();
        for (int i = 0; i < childCount; i++) {
          applyFont(context, vg.getChildAt(i), fontPath);
        }
      } else if (view instanceof TextView) {
        ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
      }
    } catch (Exception e) {
      Log.e(TAG, String.format("Error occured when trying to apply %s font for %s view", fontPath, view));
      e.printStackTrace();
    }
  }

}
