/*
 * Shows the user-agreement screen: a fixed title over a list of ChargeRuleBean titles supplied by
 * ChargeRulePresenter. init asks the presenter for the rules. When the presenter answers through
 * showChargeRuleList, a fresh RuleTitleAdapter, a vertical LinearLayoutManager and a
 * RuleItemClickListener are attached to rvAllRule. onCreate binds the views itself through
 * ButterKnife, using the generated binder for this class.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.account.ChargeRulePresenter;
import com.fendatix.changan.account2.ChargeRuleListView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.ChargeRuleBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.List;

public class AllRuleAndSecretActivity2 extends DkBaseActivity<ChargeRuleListView, ChargeRulePresenter> implements ChargeRuleListView {

    @Bind(R.id.view_title)
    CustomTitleView viewTitle;
    @Bind(R.id.rvAllRule)
    RecyclerView    rvAllRule;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), AllRuleAndSecretActivity2.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewTitle.setLeftButtonIcon(R.mipmap.icon_newback, v -> finish());
        viewTitle.setTitle("用户协议");
        presenter.loadChargeRules();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) uses the binder above to fill viewTitle and rvAllRule, and it
        // throws if either id is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_rule_and_secret;
    }

    @Override
    protected ChargeRulePresenter createPresenter() {
        return new ChargeRulePresenter();
    }

    @Override
    public void showChargeRuleList(BaseDataForBaseListBean<ChargeRuleBean> data) {
        // Each response builds a new adapter and layout manager that replace any earlier ones, so
        // repeated loads show the latest list instead of appending to it.
        RuleTitleAdapter adapter = new RuleTitleAdapter(this,data.getList(), R.layout.recycler_item_all_rule_and_secret);
        rvAllRule.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvAllRule.setAdapter(adapter);
        // The listener is given this adapter instance, so it refers to the list that was just
        // attached.
        adapter.setOnItemClickListener(new RuleItemClickListener(this, adapter));
    }

    /**
     * This is an inner, non-static class, so each adapter keeps a reference to the activity that
     * created it.
     */
    class RuleTitleAdapter extends SuperAdapter<ChargeRuleBean> {

        public RuleTitleAdapter(Context context, List<ChargeRuleBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, ChargeRuleBean item) {
            String title = item.getTitle();
            // Items with a null title skip setText, so the row keeps whatever text its view
            // already had.
            if (title != null) {
                viewHolder.setText(R.id.tv_report_cspName, title);
            }
        }
    }
}
