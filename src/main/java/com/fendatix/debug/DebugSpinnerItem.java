/*
 * Describes a labelled drop-down row for the debug index screen. createView fills a Spinner with
 * the given options and installs a SpinnerSelectionListener wrapper, not the registered listener
 * itself. The wrapper stores each choice in selectedPosition before forwarding it, so a view built
 * later from the same item opens on the last chosen option.
 */
package com.fendatix.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

public class DebugSpinnerItem implements DebugItem<AdapterView.OnItemSelectedListener> {
    private CharSequence label;
    private List<String> options;
    /**
     * Package-visible so SpinnerSelectionListener can update it. It starts at the position passed
     * to the constructor.
     */
    int selectedPosition;
    private String key;
    AdapterView.OnItemSelectedListener listener;

    public DebugSpinnerItem(String key, CharSequence label, List<String> options, int selectedPosition) {
        this.key = key;
        this.label = label;
        this.options = options;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void registerListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
        DebugRegistry.getInstance().register(this.key, this);
    }

    @Override
    public View createView(Context context, LinearLayout container) {
        View view = LayoutInflater.from(context).inflate(R.layout.debug_item_spinner, container, false);
        TextView labelView = (TextView) view.findViewById(R.id.label);
        Spinner spinner = (Spinner) view.findViewById(R.id.spinner);
        labelView.setText(this.label);
        // Each option is shown with the platform's single-line list row.
        spinner.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, android.R.id.text1, this.options));
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        spinner.setSelection(selectedPosition);
        return view;
    }
}
