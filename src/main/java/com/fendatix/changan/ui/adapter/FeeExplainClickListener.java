/*
 * Shows a dialog explaining the cross-zone dispatch fee when a type-2 fee title in
 * FeeDetailAdapter is tapped. The adapter's context hosts the dialog, and its single button
 * dismisses it.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.common.utils.android.StyleText;

import widget.dialog.alert.AlertDialogBuilder;

class FeeExplainClickListener implements View.OnClickListener {
    final FeeDetailAdapter adapter;

    FeeExplainClickListener(FeeDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        new AlertDialogBuilder(adapter.context)
                .setTitle("跨区调度费说明")
                .setMessage("将车辆还至较远区域或网点的，将收取跨区调度费。悦途根据实际情况做调整，跨区调度费以悦途APP显示为准，如有问题可联系客服中心")
                .setPositiveButton(new StyleText().append("知道了"), (di, i) -> di.dismiss())
                .show();
    }
}
