/*
 * Click handler for a dialog from RedPacketPresenter: it closes the dialog, opens HomeActivity
 * from the view's context and finishes the current screen.
 */
package com.fendatix.changan.instant;

import android.app.Dialog;
import android.view.View;

import com.fendatix.changan.ui.activity.HomeActivity;

class HomeNavigateClickListener implements View.OnClickListener {
    final RedPacketPresenter presenter;
    final Dialog dialog;

    HomeNavigateClickListener(RedPacketPresenter redPacketPresenter, Dialog dialog) {
        this.presenter = redPacketPresenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first keeps the dialog from staying attached to the activity that finish() is
        // about to close.
        this.dialog.dismiss();
        this.presenter.getView().getViewContext().startActivity(HomeActivity.createIntent());
        this.presenter.getView().getViewContext().finish();
    }
}
