/*
 * When a help category is selected, replaces the child question list with that category's
 * questions and tells the child adapter to redraw.
 */
package com.fendatix.changan.ui.activity.user;

import com.fendatix.changan.bean.HelpForUserBean;
import com.fendatix.changan.ui.adapter.HelpQuestionAdapter;

import java.util.List;

class HelpListLoadListener implements HelpQuestionAdapter.OnChildSelectedListener {
    private final MyCustomerServiceActivity activity;

    HelpListLoadListener(MyCustomerServiceActivity target) {
        activity = target;
    }

    @Override
    public void onChildrenSelected(List<HelpForUserBean> beanList) {
        activity.childAdapter.replaceAll(beanList);
        // The notify call comes after replaceAll so the redraw sees the new entries.
        activity.childAdapter.notifyDataSetHasChanged();
    }
}
