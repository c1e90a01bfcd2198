/*
 * Shows a list of report parts that ReportPartPresenter loads for a bizType and parent id, with
 * load-more turned off. Tapping a part that has children opens another instance of this screen for
 * that part, carrying the order, car, bizType and object ids forward. Tapping a part with no
 * children opens SubmitMyReportActivity for it. Each instance finishes itself when a String event
 * equal to "MyNewReportActivity" is delivered on the main thread.
 */
package com.fendatix.changan.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.ReportPartBean;
import com.fendatix.changan.payment.ReportPartPresenter;
import com.fendatix.changan.payment2.ReportPartView;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.ReportPartAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyNewReportActivity extends RxLceeListActivity<ReportPartBean,ReportPartView,ReportPartPresenter> implements ReportPartView{
    public static final String TAG = "MyNewReportActivity";
    /**
     * Stays -1 when the launch intent has no parentId extra, and is then passed to the presenter
     * unchanged.
     */
    private int parentId = -1;
    private long orderId;
    private long objectId;
    private int bizType = 1;


    public static Intent getStartIntent(int parentId, long orderId,long carId,int bizType,String title,long objectId) {
        Intent intent = new Intent(GlobalContext.getInstance(), MyNewReportActivity.class);
        intent.putExtra("parentId",parentId);
        intent.putExtra("orderId",orderId);
        intent.putExtra("carId",carId);
        intent.putExtra("bizType",bizType);
        intent.putExtra("title",title);
        intent.putExtra("objectId",objectId);

        return intent;
    }

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_new_report;
    }

    @Override
    protected ReportPartPresenter createPresenter() {
        return new ReportPartPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new MyNewReportFinishListener(this));
        mTitle.setTitle(getIntent().getStringExtra("title"));
        // Extras are copied into fields before reload(), so loading uses this screen's bizType and
        // parentId rather than the field defaults.
        parentId = getIntent().getIntExtra("parentId", parentId);
        orderId = getIntent().getLongExtra("orderId", orderId);
        bizType = getIntent().getIntExtra("bizType", 1);
        objectId=getIntent().getLongExtra("objectId",0);
        reload();
        setLoadMoreEnabled(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadReportParts(pullToRefresh,bizType,parentId);
    }

    @Override
    public void onItemClick(View v, int viewType, int position) {
        super.onItemClick(v, viewType, position);
        // A part with a non-empty child list is opened as a new level: its cscpId becomes the next
        // parentId and its cscpName the next title. carId is not kept in a field, so it is reread
        // from this screen's intent for both branches.
        if(adapter.getItem(position).getChild().size()>0){
            startActivity(MyNewReportActivity.getStartIntent(adapter.getItem(position).getCscpId(),orderId,getIntent().getLongExtra("carId",0),bizType,adapter.getItem(position).getCscpName(),objectId));
        }else{
            startActivity(SubmitMyReportActivity.getStartIntent(getIntent().getLongExtra("carId",0),orderId,bizType,adapter.getItem(position),this.objectId));
        }
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无位置信息";
    }

    @Override
    public SuperAdapter<ReportPartBean> createAdapter(List<ReportPartBean> resultArray) {
        return new ReportPartAdapter(this,resultArray,R.layout.recycler_item_car_report_part);
    }

    /**
     * 接收其他界面传过来的EventBus，用于结束当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String message) {
        // Only this exact string finishes the screen; any other String event is ignored.
        if (message.equals("MyNewReportActivity")) {
            finish();
        }
    }
}
