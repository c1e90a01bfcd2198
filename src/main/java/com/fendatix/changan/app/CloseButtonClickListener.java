/*
 * A tap only dismisses the dialog that DialogHelper currently holds; nothing goes back to the
 * page.
 */
package com.fendatix.changan.app;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

/**
 * "暂不设置" of the permission dialog a web page asks for: closes it.
 */
class CloseButtonClickListener implements View.OnClickListener {

    CloseButtonClickListener(JsBridge bridge) {
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
    }
}
