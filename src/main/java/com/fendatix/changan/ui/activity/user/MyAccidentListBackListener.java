/*
 * Finishes MyAccidentListActivity when the left button of its CustomTitleView title bar is
 * clicked, which closes the screen.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class MyAccidentListBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final MyAccidentListActivity activity;

    MyAccidentListBackListener(MyAccidentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
