/*
 * Describes a single clickable text row for the debug index screen. registerListener stores the
 * click listener and adds the item to DebugRegistry, and createView shows the label and attaches
 * that listener.
 */
package com.fendatix.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DebugTextItem implements DebugItem<View.OnClickListener> {
    private String key;
    private String label;
    private View.OnClickListener listener;

    public DebugTextItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public void registerListener(View.OnClickListener listener) {
        this.listener = listener;
        DebugRegistry.getInstance().register(key, this);
    }

    @Override
    public View createView(Context context, LinearLayout container) {
        View view = LayoutInflater.from(context).inflate(R.layout.debug_item_text_single, container, false);
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(this.label);
        // The listener goes on the whole inflated row, not only the TextView, so a tap anywhere in
        // the row triggers it.
        view.setOnClickListener(listener);
        return view;
    }
}
