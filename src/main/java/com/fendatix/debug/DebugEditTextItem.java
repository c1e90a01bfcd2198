/*
 * Describes a labelled text-input row for the debug index screen. registerListener stores the
 * editor-action listener and adds the item to DebugRegistry under its key, and createView later
 * inflates the row and attaches that stored listener to the input.
 */
package com.fendatix.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DebugEditTextItem implements DebugItem<TextView.OnEditorActionListener> {
    private String key;
    private CharSequence label;
    private CharSequence hint;
    private TextView.OnEditorActionListener listener;

    public DebugEditTextItem(String key, CharSequence label, CharSequence hint) {
        this.key = key;
        this.label = label;
        this.hint = hint;
    }

    /**
     * Registering is what makes the row appear on the index screen. A later registration with the
     * same key replaces this item in the registry.
     */
    @Override
    public void registerListener(TextView.OnEditorActionListener listener) {
        this.listener = listener;
        DebugRegistry.getInstance().register(key, this);
    }

    @Override
    public View createView(Context context, LinearLayout container) {
        View view = LayoutInflater.from(context).inflate(R.layout.debug_item_edit_text, container, false);
        TextView labelView = (TextView) view.findViewById(R.id.label);
        EditText inputView = (EditText) view.findViewById(R.id.input);
        labelView.setText(this.label);
        inputView.setHint(this.hint);
        inputView.setOnEditorActionListener(listener);
        return view;
    }
}
