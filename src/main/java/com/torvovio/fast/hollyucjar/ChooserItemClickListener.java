/*
 * Handles taps on chooser rows: it passes the tapped row position to the builder's item-select
 * listener, which is read at click time and skipped when null, and then dismisses the dialog, so
 * the finish listener is never called on this path.
 */
package com.torvovio.fast.hollyucjar;

import android.view.View;
import android.widget.AdapterView;

class ChooserItemClickListener implements AdapterView.OnItemClickListener{
    final ChooserDialog.Builder builder;
    final ChooserDialog dialog;

    ChooserItemClickListener(ChooserDialog.Builder builder, ChooserDialog dialog){
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if(builder.itemSelectListener != null){
            builder.itemSelectListener.onItemSelected(position);
        }
        dialog.dismiss();
    }
}
