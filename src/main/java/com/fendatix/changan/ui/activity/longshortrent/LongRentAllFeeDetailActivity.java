/*
 * Lists fee detail rows that arrive in the intent instead of being fetched. buildIntent stores the
 * list under one extra key, and init reads it back. When the list is null or empty, only the empty
 * view is shown; otherwise reload is called and load-more is turned off. loadData gives the stored
 * list to InstalmentPresenter, and createAdapter supplies LongRentInstalmentAdapter with the fee
 * row layout.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongRentInstalmentDetailBean;
import com.fendatix.changan.longrent.presenter.InstalmentPresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.LongRentInstalmentAdapter;
import com.fendatix.changan.longrent.LongRentInstalmentView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 长租包月, 费用明细
 */
public class LongRentAllFeeDetailActivity extends RxLceeListActivity<LongRentInstalmentDetailBean, LongRentInstalmentView, InstalmentPresenter>
        implements LongRentInstalmentView {
    @Bind(R.id.view_title) CustomTitleView mTitle;
    /**
     * Comes only from the intent extra and is handed to the presenter unchanged each time loadData
     * runs.
     */
    private ArrayList<LongRentInstalmentDetailBean> feeDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_onlylist;
    }

    @Override public SuperAdapter<LongRentInstalmentDetailBean> createAdapter(List<LongRentInstalmentDetailBean> dataList) {
        return new LongRentInstalmentAdapter(this, dataList, R.layout.recycler_item_long_rent_all_fee_detail);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("费用合计");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new LongRentAllFeeDetailBackListener(this));
        feeDetails = this.getIntent().getParcelableArrayListExtra("longRentAllFeeDetailBeanList");
        //收起加载更多按钮
        if (feeDetails == null || feeDetails.size() < 1) {
            // Null and empty are treated alike: the empty view is shown and made clickable, and no
            // load is started.
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setOnClickListener(new LongRentAllFeeDetailEmptyClickListener(this));
        } else {
            reload();
            // All rows already come from the intent, so there is no further page to load.
            setLoadMoreEnabled(false);
        }
    }

    /**
     * The presenter gets the list from the intent, and pullToRefresh is passed through unchanged.
     */
    @Override public void loadData(boolean pullToRefresh) {
        presenter.showInstalments(pullToRefresh, feeDetails);
    }

    @Override protected InstalmentPresenter createPresenter() {
        return new InstalmentPresenter();
    }

    @Override public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override public String getEmptyMessage() {
        return "暂无费用明细";
    }


    /**
     * 创建当前页面的意图
     *
     * @param feeDetails 费用明细数据
     * @return 意图
     */
    public static Intent buildIntent(ArrayList<LongRentInstalmentDetailBean> feeDetails) {
        Intent intent = new Intent(GlobalContext.getInstance(), LongRentAllFeeDetailActivity.class);
        // init reads the list back under this same key.
        intent.putExtra("longRentAllFeeDetailBeanList", feeDetails);
        return intent;
    }

}
