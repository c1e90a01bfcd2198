/*
 * Lists the departments of one unit, which arrives through the intent as the parcelable extra
 * unitBean, and titles the screen with the unit's name. newIntent packs the unit, and init unpacks
 * it and fills a RecyclerView with one row per department. Taps go to DepartmentItemClickListener,
 * which reads departments and unitBean directly from this activity. A null or empty department
 * list makes the empty view visible.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.DepartmentBean;
import com.fendatix.changan.bean.UnitBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.BaseSuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.base.BasePresenter;

import java.util.List;

public class SelectDepartmentActivity extends DkBaseActivity {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.emptyView)
    View mEmptyView;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * This is the same list the adapter shows, so the position DepartmentItemClickListener
     * receives indexes the tapped department.
     */
    List<DepartmentBean> departments;
    UnitBean unitBean;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Needs an intent from newIntent; without the unitBean extra this is null and the next
        // line throws.
        unitBean = getIntent().getParcelableExtra("unitBean");
        departments = unitBean.getDepartmentList();
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> {
            finish();
        });
        mTitle.setTitle(unitBean.getUnitName());
        BaseSuperAdapter adapter = new DepartmentAdapter(this, departments, R.layout.custom_expand_view_item);

        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DepartmentItemClickListener(this));

        // Covers both a missing and an empty list; the list is not changed after init, so the
        // empty view is never hidden again here.
        if (departments == null || departments.size() == 0) mEmptyView.setVisibility(View.VISIBLE);


    }

    public static Intent newIntent(UnitBean unitBean) {
        Intent intent = new Intent(GlobalContext.getInstance(), SelectDepartmentActivity.class);
        intent.putExtra("unitBean", unitBean);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private class DepartmentAdapter extends SuperAdapter<DepartmentBean> {

        public DepartmentAdapter(Context context, List<DepartmentBean> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, DepartmentBean item) {
            // Each row shows only the department name, in txt_view of custom_expand_view_item.
            holder.setText(R.id.txt_view, item.getDeptName());
        }
    }
}
