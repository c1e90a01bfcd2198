/*
 * Shows a tree of help topics one level at a time, with each level in its own instance of this
 * activity. The topics come from a parcelable list extra, or from the presenter through
 * showHelpItems when that extra is missing or empty. Tapping a topic whose ctype is 0 opens
 * another instance with its children. Any other ctype opens the topic's URL in the web activity.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.HelpForUserBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.account.HelpPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.adapter.HelpForUserAdapter;
import com.fendatix.changan.account2.HelpForUserView;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.ArrayList;
import java.util.List;

public class HelpForUserActivity extends DkBaseActivity<HelpForUserView,HelpPresenter>implements HelpForUserView{
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.emptyView)
    View mEmptyView;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Puts the title and the list in extras. The list must hold parcelable beans because init
     * reads it back with getParcelableArrayListExtra.
     */
    public  static Intent getStartIntent(String title, ArrayList<HelpForUserBean> helpForUserBeanArrayList) {
        Intent starter = new Intent(GlobalContext.getInstance(), HelpForUserActivity.class);
        starter.putExtra("title",title);
        starter.putExtra("helpForUserBeanArrayList",helpForUserBeanArrayList);
        return starter;
    }

    /**
     * The click handler captures the same list the adapter shows, so the position of a click
     * indexes the tapped bean directly.
     */
    private void setupAdapter(ArrayList<HelpForUserBean> helpForUserBeanArrayList) {
        HelpForUserAdapter adapter = new HelpForUserAdapter(this,helpForUserBeanArrayList,R.layout.recycler_item_car_report_part);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, viewType, position) -> {
            HelpForUserBean bean = helpForUserBeanArrayList.get(position);
            // ctype 为 0 时继续展开子项列表，否则以网页打开
            if (bean.getCtype()==0){
                startActivity(HelpForUserActivity.getStartIntent(bean.getCname(),bean.getChildrens()));
            }else {
                startActivity(BaseWebActivity.newContentIntent(bean.getCname() , bean.getCurl() , ""));
            }
        });
    }
    /**
     * Starts a level that has only a title. With no list extra, init falls back to
     * presenter.loadHelpList.
     */
    public  static Intent getTitleIntent(String title) {
        Intent starter = new Intent(GlobalContext.getInstance(), HelpForUserActivity.class);
        starter.putExtra("title",title);
        return starter;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setTitle(getIntent().getStringExtra("title"));
        ArrayList<HelpForUserBean> helpForUserBeanArrayList =getIntent().getParcelableArrayListExtra("helpForUserBeanArrayList");
       // An empty list counts as missing, so a node with no children also triggers
       // presenter.loadHelpList and does not show the empty view.
       if (helpForUserBeanArrayList!=null&&helpForUserBeanArrayList.size()>0){
           setupAdapter(helpForUserBeanArrayList);
       }else {
           presenter.loadHelpList();
       }
    }

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_for_user;
    }



    @Override
    public void showHelpAccount(UserAccountBean data) {

    }

    @Override
    public void showHelpItems(List<HelpForUserBean> data) {
        // The empty view appears only here, when the loaded list is null or empty. The cast
        // requires the presenter to deliver an ArrayList.
        if (data==null||data.size()==0){
            mEmptyView.setVisibility(View.VISIBLE);
        }else {
            setupAdapter((ArrayList<HelpForUserBean>)data);
        }
    }

    @Override
    public void showHelpText(String textByCode) {

    }
}
