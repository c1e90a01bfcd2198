/*
 * Shows the signed-in user's balance-usage records as a paged list built on RxLceeListActivity.
 * init sets up the title bar and ends with reload to start loading. loadData passes the refresh
 * flag, the user token from GlobalContext and the inherited pageIndex to ConsumerRecordPresenter,
 * which answers through the ConsumerRecordView callbacks. Rows are drawn by ConsumerRecordAdapter,
 * and an empty result uses the image and message returned here.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.ConsumerRecordBean;
import com.fendatix.changan.wallet.ConsumerRecordPresenter;
import com.fendatix.changan.wallet.view.ConsumerRecordView;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.ConsumerRecordAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

public class CouponConsumerDetailActivity extends RxLceeListActivity<ConsumerRecordBean, ConsumerRecordView, ConsumerRecordPresenter>
        implements ConsumerRecordView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * No extras are needed, because the screen reads the user token from GlobalContext each time
     * it loads.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), CouponConsumerDetailActivity.class);
    }

    @Override
    public SuperAdapter<ConsumerRecordBean> createAdapter(List<ConsumerRecordBean> data) {
        return new ConsumerRecordAdapter(this, data, R.layout.recycler_item_money_detail);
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
        mTitle.setTitle("余额明细");
        // Runs after super.init and the title setup, so the first request starts only once the
        // list and title are in place.
        reload();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_onlylist;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is passed through unchanged, and pageIndex is the base class's field rather
        // than one kept here.
        presenter.loadConsumerRecords(isRefresh, GlobalContext.getInstance().getUserToken(), pageIndex);
    }


    @Override
    protected ConsumerRecordPresenter createPresenter() {
        return new ConsumerRecordPresenter();
    }


    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无安行币使用明细";
    }


    @Override
    public void showPage(int page) {
        // Hands the page number reported back through the view interface to the inherited
        // updateFooter.
        updateFooter(page);
    }
}
