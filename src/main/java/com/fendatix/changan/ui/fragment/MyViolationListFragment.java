/*
 * Fragment listing the user's traffic violations with a summary header above the list. init reads
 * the list type from the arguments, disables load-more and starts a load; loadData passes the user
 * token and that type to the presenter, which answers through showViolationList for the header and
 * showViolationSummaryResult for an optional notice dialog. A RESULT_OK from a child activity
 * reloads the list.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.account.ChargeTypePresenter;
import com.fendatix.changan.account2.ViolationListView;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.ViolationAndSummaryResultBean;
import com.fendatix.changan.bean.ViolationBean;
import com.fendatix.changan.bean.ViolationSummaryBean;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.ui.adapter.ViolationAdapter;
import com.fendatix.common.adapter.SuperAdapter;

import widget.dialog.alert.AlertDialogBuilder;

import java.util.List;

public class MyViolationListFragment extends RxLceeListFragment<ViolationBean,ViolationListView,ChargeTypePresenter>
        implements ViolationListView {
    @Bind(R.id.tv_violation_count)
    TextView mTvViolationCount;
    @Bind(R.id.tvViolationScore)
    TextView mTvViolationScore;
    @Bind(R.id.tvViolationMoney)
    TextView mTvViolationMoney;
    @Bind(R.id.tvGoHistory)
    TextView tvGoHistory;

    @Bind(R.id.linear_violation_top)
    LinearLayout mLinearViolationTop;

    /**
     * Replaced in init by the "type" argument; getInt yields 0 if the key is absent, so the 4 here
     * only matters before init.
     */
    private int type = 4;

    public static MyViolationListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyViolationListFragment fragment = new MyViolationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SuperAdapter<ViolationBean> createAdapter(List<ViolationBean> data) {
        return new ViolationAdapter(getActivity(), data, R.layout.recyclerview_item_violation);
    }


    @Override
    public void showViolationList(List<ViolationBean> list, ViolationSummaryBean summary) {
        // The header appears only when the list has entries; summary is then read without a null
        // check, so the presenter must supply one alongside a non-empty list.
        if (list != null && list.size() > 0) {
            mLinearViolationTop.setVisibility(View.VISIBLE);
            mTvViolationCount.setText("" + summary.getCount());
            mTvViolationScore.setText("" + summary.getScore());
            mTvViolationMoney.setText("" + summary.getMoney());
        } else {
            mLinearViolationTop.setVisibility(View.GONE);
        }
    }


    @Override
    protected void init() {
        super.init();

        // The type must be set before reloadData, since loadData sends it to the presenter.
        type = getArguments().getInt("type");
        setLoadMoreEnabled(false);
        tvGoHistory.setVisibility(View.VISIBLE);
        tvGoHistory.setOnClickListener(new MyViolationStartListener(this));

        reloadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_onlylist;
    }

    @Override
    protected ChargeTypePresenter createPresenter() {
        return new ChargeTypePresenter();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadByType(pullToRefresh, GlobalContext.getInstance().getUserToken(), type);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Any request code qualifies; the reload passes pullToRefresh as false.
            loadData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases ButterKnife bindings after the parent's view teardown, so the bound views
        // aren't kept past the view's life.
        ButterKnife.unbind(this);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.bg_my_accident_empty_view;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无违章记录";
    }


    @Override
    public void showViolationSummaryResult(ViolationAndSummaryResultBean bean) {
        // The notice shows only when the result is flagged auto-cancel; its message comes from
        // getCancleTip, the positive button just dismisses, and the negative button has an empty
        // label with its own listener.
        if (bean.isAutoCancel()) {
            new AlertDialogBuilder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage(bean.getCancleTip())
                    .setPositiveButton("知道了", (di, i) -> di.dismiss())
                    .setNegativeButton("", new MyViolationDialogListener(this)).show();
        }
    }
}
