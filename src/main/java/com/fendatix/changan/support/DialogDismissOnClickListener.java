/*
 * Click handler whose only action is asking DialogHelper to dismiss its current dialog.
 */
package com.fendatix.changan.support;

import android.view.View;

final class DialogDismissOnClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
    }
}
