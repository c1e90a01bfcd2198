/*
 * Screen that lists the departments of a unit and lets the user search and pick one. init reads
 * hostId and unitId from the launching Intent, sets up the title, an icon search hint and an empty
 * adapter, then asks the presenter for a first search with an empty keyword. Later searches go
 * through a text watcher given the same two ids. Results arrive through the QueryUnitView
 * callbacks: showQueryUnits fills the list or shows an empty message, and showUnits only shows a
 * message when no department belongs to unitId.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.account.HostUnitPresenter;
import com.fendatix.changan.account2.QueryUnitView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.DepartmentBean;
import com.fendatix.changan.bean.QueryUnitBean;
import com.fendatix.changan.bean.UnitBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseEnterPriseSecond extends DkBaseActivity<QueryUnitView, HostUnitPresenter>implements QueryUnitView{

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.viewTitle)
    CustomSmallHeightTitleView viewTitle;

    @Bind(R.id.etSearch)
    EditText etSearch;

    @Bind(R.id.emptyView)
    TextView emptyView;

    DepartmentAdapter departmentAdapter;

    /**
     * 获取启动当前Activity的Intent
     */
    public static Intent getStartIntent() {
        // The returned Intent carries no extras, so a caller must add hostId and unitId or init
        // reads both as 0.
        return new Intent(GlobalContext.getInstance(), ChooseEnterPriseSecond.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_enter_prise;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewTitle.setTitle("选择部门");
        viewTitle.setLeftButton(null,R.mipmap.icon_back,new ChooseEnterPriseSecondBackListener(this));

        //默认的hostId
        final long hostId = getIntent().getLongExtra("hostId",0);

        //默认的unitId
        final int unitId = getIntent().getIntExtra("unitId",0);

        // The first character is a placeholder that the ImageSpan below replaces with the search
        // icon, and the space keeps the icon apart from the text.
        SpannableString hintSpanned = new SpannableString("请 请输入部门名称进行搜索");
        Drawable searchDrawable = getResources().getDrawable(R.mipmap.icon_home_search_address);
        // ImageSpan sizes and draws the drawable by its bounds, so they are set to its intrinsic
        // size first.
        searchDrawable.setBounds(0,0,searchDrawable.getIntrinsicWidth(),searchDrawable.getIntrinsicHeight());//此为必须写的
        // The span covers index 0 to 1, the placeholder character only.
        hintSpanned.setSpan(new ImageSpan(searchDrawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        etSearch.setHint(hintSpanned);
        // The watcher gets the same ids, so keyword searches stay scoped to this host and unit.
        etSearch.addTextChangedListener(new ChooseEnterPriseSecondTextWatcher(this,hostId,unitId));

        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        //默认直接展示
        departmentAdapter = new DepartmentAdapter(ChooseEnterPriseSecond.this,null,R.layout.custom_expand_view_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(departmentAdapter);
        departmentAdapter.setOnItemClickListener(new DepartmentSelectListener(ChooseEnterPriseSecond.this));

        //首次加载，关键字为空
        presenter.searchHostUnits(hostId,"",unitId);
    }

    @Override
    protected HostUnitPresenter createPresenter() {
        return new HostUnitPresenter();
    }

    @Override
    public void showQueryUnits(List<QueryUnitBean> units) {
        // A null or empty result hides the list and shows the message instead.
        if (units==null||units.size()<1){
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("该企业没有此部门");
            recyclerView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // replaceAll swaps in the whole new list, and the notify call then redraws it.
            departmentAdapter.replaceAll(units);
            departmentAdapter.notifyDataSetHasChanged();
        }
    }

    //在返回的单位中找出对应unitId下的部门，没有时显示空提示
    @Override
    public void showUnits(List<UnitBean> units) {
        ArrayList<QueryUnitBean> matchedDepartments=new ArrayList<>();
        // unitId is read again from the Intent with the same default of 0 that init used.
        int unitId=getIntent().getIntExtra("unitId",0);
        for (int i=0;i<units.size();i++){
            List<DepartmentBean> list = units.get(i).getDepartmentList();
            for (int j=0;j<list.size();j++){
                // For example, with unitId 5 and departments whose unit ids are 5, 7 and 5, two
                // entries are collected.
                if (unitId==list.get(j).getUnitId()){
                    QueryUnitBean query=new QueryUnitBean();
                    query.setDeptId(list.get(j).getDeptId());
                    query.setDeptName(list.get(j).getDeptName());
                    matchedDepartments.add(query);
                }

            }
        }
        // matchedDepartments only decides whether the empty message appears; it is never passed to
        // the adapter.
        if (units==null||units.size()<1||matchedDepartments.size()==0){
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("该企业暂无部门");
            recyclerView.setVisibility(View.GONE);
        }else{
            return;
        }
    }


    /**
     * Renders each QueryUnitBean as one custom_expand_view_item row.
     */
    class DepartmentAdapter extends SuperAdapter<QueryUnitBean>{

        public DepartmentAdapter(Context context, List<QueryUnitBean> items, int layoutResId) {
            super(context, items, layoutResId);
        }

        @Override
        public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, QueryUnitBean item) {
            // Only the department name is shown; the department id in the item is not displayed.
            viewHolder.setText(R.id.txt_view,item.getDeptName());
        }
    }
}
