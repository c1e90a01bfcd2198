/*
 * Handles the invoice screen's right title button. It puts the activity's invoiceImageUrl on the
 * clipboard as plain text, then shows a single-button dialog whose button dismisses it through
 * DialogOwnerClickListener.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.widget.CustomTitleView;

class InvoiceCopyClickListener implements CustomTitleView.CustomTitleRightClickListener {
    final ElectronicInvoiceActivity activity;

    InvoiceCopyClickListener(ElectronicInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the clip's description. The copied text is the URL, which is null if the
        // intent carried none.
        ClipData clip = ClipData.newPlainText("Label", activity.invoiceImageUrl);
        clipboard.setPrimaryClip(clip);
        DialogHelper.showSingleButtonAlertDialog(activity, "提示",
                "页面地址已复制，请在电脑端打开下载并打印", "我知道了", new DialogOwnerClickListener(InvoiceCopyClickListener.this));
    }
}
