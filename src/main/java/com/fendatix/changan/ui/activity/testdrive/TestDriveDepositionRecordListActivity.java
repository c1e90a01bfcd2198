/*
 * Lists deposit records of one type, freeze (1) or pre-authorization (any other value), and opens
 * a record's detail on tap. The type comes from the intent built by createListIntent. It chooses
 * the title, the adapter's item rendering and which presenter call loads the list. init sets up
 * the title, starts a reload and turns off load-more, so the list arrives as one page. The empty
 * state shows "暂无记录" with a no-data image.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.DepositionOnlineBean;
import com.fendatix.changan.presenter3.DepositListPresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.DepositionAdapter;
import com.fendatix.changan.view2.DepositionOnlineView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

public class TestDriveDepositionRecordListActivity extends RxLceeListActivity<DepositionOnlineBean, DepositionOnlineView, DepositListPresenter> implements DepositionOnlineView {


    //标题
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    //预授权or冻结记录
    private int recordType = 1;


    /**
     * The caller's type is carried through to the adapter, the loading call and each detail
     * intent. This keeps list and detail wording consistent.
     */
    public static Intent createListIntent(int type) {
        Intent intent = new Intent(GlobalContext.getContext(), TestDriveDepositionRecordListActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected DepositListPresenter createPresenter() {
        return new DepositListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_onlylist;
    }

    @Override
    public SuperAdapter<DepositionOnlineBean> createAdapter(List<DepositionOnlineBean> dataSet) {
        recordType = getIntent().getIntExtra("type", 1);
        return new DepositionAdapter(this, dataSet, R.layout.recyclerview_item_test_drive_record, recordType);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        recordType = getIntent().getIntExtra("type", 1);
        getEmptyMessage();
        //标题栏
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new RecordListBackListener(this));
        if (recordType == 1) {
            mTitle.setTitle("冻结记录");
        } else {
            mTitle.setTitle("预授权记录");
        }
        // Loading is started here and reaches the presenter through loadData.
        // setLoadMoreEnabled(false) then keeps the list to the first load.
        reload();
        setLoadMoreEnabled(false);
    }

    @Override
    public String getEmptyMessage() {
        return "暂无记录";
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public void loadData(boolean fromUser) {
        if (recordType == 1) {
            presenter.loadDeposits(fromUser, 2);
        }else {
            presenter.refreshDeposits(fromUser,2);
        }
    }

    @Override
    public void onItemClick(View v, int viewType, int position) {
        super.onItemClick(v, viewType, position);
        // Passes the tapped record and this screen's type, so the detail screen uses the same
        // freeze or pre-authorization labels as the list.
        startActivity(TestDriveDepositionRecordDetailActivity.createDetailIntent(adapter.getItem(position), recordType));
    }
}
