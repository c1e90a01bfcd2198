/*
 * Unit picker with two modes, chosen by whether the intent carries a unitBean extra. With the
 * extra (newIntentForUnit) it uses activity_select_unit, prefills the search field with the unit's
 * name and lists only that unit, and back reopens SelectAreaAndUnitForUserActivity. Without it
 * (createIntent) it uses activity_select_unit_for_edit and stays empty until goSearch asks
 * UnitSearchPresenter for matches, which come back through showUnitList. In both modes a tapped
 * unit opens SelectDepartmentActivity, and the screen closes on the event-bus tag posted after a
 * department is picked.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.UnitBean;
import com.fendatix.changan.account.UnitSearchPresenter;
import com.fendatix.changan.account2.UnitListView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.BaseSuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectUnitActivity extends DkBaseActivity<UnitListView, UnitSearchPresenter> implements UnitListView {
    public static final String activityTag = "SelectUnitActivity";

    @Bind(R.id.linearForSearch)
    LinearLayout mLinearForSearch;
    @Bind(R.id.etSearch)
    EditText mEtSearch;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), SelectUnitActivity.class);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String tag) {
        if (tag.equals(activityTag)) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        // An extra picks activity_select_unit, and no extra picks the edit layout. goBack and init
        // repeat the same test, so all three agree as long as the extra stays unchanged.
        if (getIntent().getParcelableExtra("unitBean") != null) {
            return R.layout.activity_select_unit;
        } else {
            return R.layout.activity_select_unit_for_edit;
        }
    }

    @Override
    protected UnitSearchPresenter createPresenter() {
        return new UnitSearchPresenter();
    }

    @OnClick(R.id.left_btn)
    protected void goBack() {
        // In the prefilled mode, back starts the area-and-unit screen again before closing; in the
        // other mode it only closes.
        if (getIntent().getParcelableExtra("unitBean") != null) {
            startActivity(SelectAreaAndUnitForUserActivity.createIntent());
        }
        finish();
    }

    @OnClick(R.id.tvOkSearch)
    protected void goSearch() {
        // Whitespace-only input is ignored, but the query sent is the untrimmed text: " abc "
        // passes the check and is searched as " abc ".
        if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            presenter.searchUnits(mEtSearch.getText().toString());
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (getIntent().getParcelableExtra("unitBean") != null) {
            mEtSearch.setText(((UnitBean) getIntent().getParcelableExtra("unitBean")).getUnitName());
            // A one-item list holding the passed unit, so position 0 is the only row and opens
            // that same unit.
            List<UnitBean> datas = new ArrayList<>();
            datas.add((UnitBean) getIntent().getParcelableExtra("unitBean"));

            BaseSuperAdapter adapter = new UnitAdapter(this, datas, R.layout.custom_expand_view_item);

            // 创建布局管理
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(layoutManager);

            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((view, viewType, position) -> {
                startActivity(SelectDepartmentActivity.newIntent(datas.get(position)));
            });
        }

    }

    @Override
    public void showUnitList(List<UnitBean> list) {
        // Each result set gets a new adapter and layout manager; datas is the delivered list
        // itself, so the click lambda indexes the rows exactly as shown.
        List<UnitBean> datas = list;
        BaseSuperAdapter adapter = new UnitAdapter(this, datas, R.layout.custom_expand_view_item);

        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, viewType, position) -> {
            startActivity(SelectDepartmentActivity.newIntent(datas.get(position)));
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen is left, using the focused view's window token;
        // with no focused view the hide is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    private class UnitAdapter extends SuperAdapter<UnitBean> {

        public UnitAdapter(Context context, List<UnitBean> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UnitBean item) {
            // Rows show only the unit name.
            holder.setText(R.id.txt_view, item.getUnitName());
        }
    }

    public static Intent newIntentForUnit(UnitBean unitBean) {
        Intent intent = new Intent(GlobalContext.getInstance(), SelectUnitActivity.class);
        intent.putExtra("unitBean", unitBean);
        return intent;
    }
}
