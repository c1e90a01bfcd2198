/*
 * Click listener that starts MyViolationListActivity from the fragment, using the
 * createHistoryIntent factory with true.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.ui.activity.user.MyViolationListActivity;

class MyViolationStartListener implements View.OnClickListener{
    final MyViolationListFragment fragment;

    MyViolationStartListener(MyViolationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(MyViolationListActivity.createHistoryIntent(true));
    }
}
