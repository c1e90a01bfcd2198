/*
 * Lists the payments made on one long-rent order. newIntent stores the order id, and init reads it
 * back, sets up the title and loads the records through the presenter using the user's access
 * token.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongRentPayedRecordBean;
import com.fendatix.changan.longrent.presenter.LongRentPayedRecordPresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.LongRentPayedRecordAdapter;
import com.fendatix.changan.longrent.LongRentPayedRecordView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.HashMap;
import java.util.List;

public class LongRentHasPayRecordActivity extends RxLceeListActivity<LongRentPayedRecordBean, LongRentPayedRecordView, LongRentPayedRecordPresenter> implements LongRentPayedRecordView {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    private long orderId;

    public static Intent newIntent(long orderId) {
        Intent intent = new Intent(GlobalContext.getInstance(), LongRentHasPayRecordActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    public SuperAdapter<LongRentPayedRecordBean> createAdapter(List<LongRentPayedRecordBean> models) {
        return new LongRentPayedRecordAdapter(this, models, R.layout.recycler_item_rent_payed_record_detail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_rent_has_pay_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("支付记录");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new LongRentHasPayRecordBackListener(this));
        // A missing extra gives an orderId of 0, which is still sent to the presenter.
        orderId = getIntent().getLongExtra("orderId", 0);
        reload();
        // Load-more is turned off, since loadData sends no page index and the records arrive as
        // one list.
        setLoadMoreEnabled(false);
    }

    @Override
    public void loadData(boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        // The user's token from GlobalContext goes with the order id. Unlike the car type and
        // store lists, no page or location is sent.
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        presenter.loadLongRentPayedRecord(isRefresh, params);
    }

    @Override
    protected LongRentPayedRecordPresenter createPresenter() {
        return new LongRentPayedRecordPresenter();
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无记录";
    }
}
