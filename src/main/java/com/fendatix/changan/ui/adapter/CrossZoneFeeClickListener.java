/*
 * Shows a dialog that explains the cross-zone dispatch fee when a fee title is clicked. It uses
 * the owning InstantOrderFeeAdapter's context, and the dialog's single positive button only
 * dismisses it.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.common.utils.android.StyleText;

import widget.dialog.alert.AlertDialogBuilder;

class CrossZoneFeeClickListener  implements View.OnClickListener {
    final InstantOrderFeeAdapter owner;

    CrossZoneFeeClickListener(InstantOrderFeeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new AlertDialogBuilder(owner.context).setTitle("跨区调度费说明")
                .setMessage("将车辆还至较远区域或网点的，将收取跨区调度费。示例平台根据实际情况做调整，跨区调度费以示例平台APP显示为准，如有问题可联系客服中心")
                .setPositiveButton(new StyleText().append("知道了"), (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }
}
