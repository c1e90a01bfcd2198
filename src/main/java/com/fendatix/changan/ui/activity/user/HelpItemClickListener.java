package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.bean.HelpForUserBean;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.adapter.OnItemClickListener;

/**
 * Opens a help question in a web page, with the question name as the title.
 */
class HelpItemClickListener implements OnItemClickListener {
    private final MyCustomerServiceActivity activity;

    HelpItemClickListener(MyCustomerServiceActivity target) {
        activity = target;
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // The tapped row is a question of the child list, so it is read from that list's adapter.
        HelpForUserBean question = activity.childAdapter.getItem(position);
        activity.startActivity(BaseWebActivity.newForceTitleIntent(activity, question.getCname(), question.getCurl()));
    }
}
