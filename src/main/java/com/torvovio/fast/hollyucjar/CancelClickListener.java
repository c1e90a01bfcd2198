/*
 * Handles the chooser's cancel row: it calls the finish listener the builder holds at click time,
 * if there is one, and then dismisses the dialog.
 */
package com.torvovio.fast.hollyucjar;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ChooserDialog.Builder builder;
    final ChooserDialog dialog;

    CancelClickListener(ChooserDialog.Builder builder, ChooserDialog dialog){
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(builder.finishListener != null){
            builder.finishListener.onFinish();
        }
        dialog.dismiss();
    }
}
