/*
 * Lets the user pick an enterprise belonging to a host and returns it to the caller. init sets up
 * the title, list and search hint, then asks the presenter for the host's units with an empty
 * query. The presenter replies through showQueryUnits or showUnits; on a non-empty reply both
 * replace enterpriseList and the adapter contents, and on an empty reply both show a message.
 * Tapping a row puts that row's QueryUnitBean under "unitBean" in a RESULT_OK intent and finishes.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.account.HostUnitPresenter;
import com.fendatix.changan.account2.QueryUnitView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.QueryUnitBean;
import com.fendatix.changan.bean.UnitBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ChooseEnterPrise extends DkBaseActivity<QueryUnitView, HostUnitPresenter> implements QueryUnitView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.viewTitle)
    CustomSmallHeightTitleView viewTitle;
    @Bind(R.id.linearGoSearchEnterPrise)
    LinearLayout linearGoSearchEnterPrise;
    @Bind(R.id.btnInSearchGoBack)
    Button btnInSearchGoBack;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.tvOkSearch)
    TextView tvOkSearch;
    @Bind(R.id.linearForSearch)
    LinearLayout linearForSearch;
    @Bind(R.id.emptyView)
    TextView emptyView;
    private EnterPriseAdapter adapter;
    /**
     * Backs the row click handler, so it must be the list the adapter currently shows; it is null
     * until the first non-empty reply.
     */
    private List<QueryUnitBean> enterpriseList;

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), ChooseEnterPrise.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_enter_prise;
    }

    @Override
    protected HostUnitPresenter createPresenter() {
        return new HostUnitPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(R.color.material_light_white).init();

        viewTitle.setTitle("选择企业");

        viewTitle.setLeftButton(null, R.mipmap.icon_newback, new ChooseEnterpriseBackListener(this));

        // Host id from the launching intent, 0 if absent; it feeds both the initial query and the
        // text watcher.
        long hostId = getIntent().getLongExtra("hostId", 0);

        adapter = new EnterPriseAdapter(ChooseEnterPrise.this, enterpriseList, R.layout.custom_expand_view_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(ChooseEnterPrise.this));
        recyclerView.setAdapter(adapter);

        // position indexes enterpriseList, which is why both show methods assign it together with
        // replaceAll.
        adapter.setOnItemClickListener((view, viewType, position) -> {
            Intent data = new Intent();
            data.putExtra("unitBean", enterpriseList.get(position));
            setResult(RESULT_OK, data);
            finish();
        });

        String hint = "请 请输入企业名称进行搜索";
        SpannableString spannableString = new SpannableString(hint);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_home_search_address);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // The image span covers the hint's first character, so that character only reserves space
        // for the search icon; the setBounds call above gives the drawable its natural size,
        // without which it would draw at zero size.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        etSearch.setHint(spannableString);

        etSearch.addTextChangedListener(new ChooseEnterPriseTextWatcher(this,hostId));

        // The initial load uses an empty search string, before the user has typed anything.
        presenter.searchHostUnits(hostId, "", 0);
    }

    @Override
    public void showQueryUnits(List<QueryUnitBean> list) {
        // On a null or empty result, the old enterpriseList and adapter contents are kept but
        // hidden behind the message.
        if (list != null && list.size() >= 1) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            enterpriseList = list;
            adapter.replaceAll(enterpriseList);
            adapter.notifyDataSetHasChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("该城市没有此企业");
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showUnits(List<UnitBean> list) {
        if (list == null || list.size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("该城市暂无企业");
            recyclerView.setVisibility(View.GONE);
            return;
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Each UnitBean is copied into a new QueryUnitBean with its name, id, auto-review flag and
        // third key, so both replies feed the same adapter type.
        enterpriseList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            QueryUnitBean queryUnitBean = new QueryUnitBean();
            queryUnitBean.setUnitName(list.get(i).getUnitName());
            queryUnitBean.setUnitId(list.get(i).getUnitId());
            queryUnitBean.setAutoReview(list.get(i).getAutoReview());
            queryUnitBean.setThirdKey(list.get(i).getThirdKey());
            enterpriseList.add(i, queryUnitBean);
        }
        adapter.replaceAll(enterpriseList);
        adapter.notifyDataSetHasChanged();
    }

    /**
     * Binds each row's txt_view to the unit name, so the row layout must contain that id.
     */
    private class EnterPriseAdapter extends SuperAdapter<QueryUnitBean> {

        public EnterPriseAdapter(Context mContext, List<QueryUnitBean> mDataList, int resId) {
            super(mContext, mDataList, resId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int position, QueryUnitBean item) {
            holder.setText(R.id.txt_view, item.getUnitName());
        }
    }
}
