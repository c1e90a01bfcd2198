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
    public void onItemClick(View view, int groupPosition, int childPosition) {
        // childPosition indexes helpAdapter's data directly and groupPosition is ignored, so the
        // data must be one flat list.
        activity.startActivity(BaseWebActivity.newForceTitleIntent(activity, ((HelpForUserBean) activity.helpAdapter.
                        getItem(childPosition)).getCname(),
                ((HelpForUserBean) activity.helpAdapter.getItem(childPosition)).getCurl()));
    }
}
