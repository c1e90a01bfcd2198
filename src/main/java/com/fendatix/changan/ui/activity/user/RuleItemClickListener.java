/*
 * Opens a web content screen for a tapped rule row in AllRuleAndSecretActivity2, taking the title
 * and content from the adapter item at the clicked position.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.adapter.OnItemClickListener;

class RuleItemClickListener implements OnItemClickListener {
  final AllRuleAndSecretActivity2 activity;
  final AllRuleAndSecretActivity2.RuleTitleAdapter adapter;
  RuleItemClickListener(AllRuleAndSecretActivity2 activity, AllRuleAndSecretActivity2.RuleTitleAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public void onItemClick(View view, int viewType, int position) {
    // viewType is ignored, so every row type opens the same way. The second argument is always an
    // empty string.
    activity.startActivity(BaseWebActivity.newContentIntent(adapter.getItem(position).getTitle(), "", adapter.getItem(position).getContent()));
  }
}
