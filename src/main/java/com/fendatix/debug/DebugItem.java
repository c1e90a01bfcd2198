/*
 * Contract for a debug-screen row: a listener of type T is registered first, then createView
 * builds the row.
 */
package com.fendatix.debug;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public interface DebugItem<T> {
    void registerListener(T listener);

    View createView(Context context, LinearLayout container);
}
