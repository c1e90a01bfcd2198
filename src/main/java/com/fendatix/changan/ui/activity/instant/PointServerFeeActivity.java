/*
 * Lists the service-fee schedule of one pick-up and return point. start() passes the point's id
 * and name as extras. init reads them, shows the name with a suffix and calls reload(). loadData
 * asks ParkingPresenter for the fees of pointId. The presenter hands the rows back through
 * showPointServerFees, which passes them to the base list via setData for CarServerFeeAdapter to
 * render.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.PointServerFeeBean;
import com.fendatix.changan.instant.ParkingPresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.CarServerFeeAdapter;
import com.fendatix.changan.view.instant.PointServerFeeView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：PointServerFeeActivity
 * 包名：com.fendatix.changan.ui.activity.instant
 * 描述：取还车网点服务费时间公示
 */

public class PointServerFeeActivity extends RxLceeListActivity<PointServerFeeBean, PointServerFeeView, ParkingPresenter> implements PointServerFeeView {
  @Bind(R.id.view_title)
  CustomTitleView mTitle;
  @Bind(R.id.tvPointName)
  TextView tvPointName;
  private String pointId;

  public static void start(Context context, String id, String pointName) {
    Intent intent = new Intent(context,PointServerFeeActivity.class);
    intent.putExtra("pointId", id);
    intent.putExtra("pointName",pointName);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_point_server_fee;
  }
  @Override
  protected void init(Bundle state) {
    super.init(state);
    mTitle.setTitle("取还车服务收费时间公示");
    mTitle.setLeftButtonIcon(R.mipmap.icon_newback,new FinishClickListener(this));
    showContent();
    String pointName =  getIntent().getStringExtra("pointName");
    // Read before reload() so that any loadData call it triggers sees the id.
    pointId = getIntent().getStringExtra("pointId");
    // A missing name extra is null, and string concatenation shows it as the text null.
    tvPointName.setText(pointName + " 网点");
    reload();
    // Paging is turned off, so the whole schedule comes from the single query.
    setLoadMoreEnabled(false);
  }
  @Override
  public void loadData(boolean isRefresh) {
    // isRefresh is ignored: every load runs the same query for the whole list.
    presenter.queryParkingFee(pointId);
  }
  @Override
  public int getEmptyImage() {
    return 0;
  }
  @Override
  public String getEmptyMessage() {
    return null;
  }
  @Override
  protected ParkingPresenter createPresenter() {
    return new ParkingPresenter();
  }
  @Override
  public SuperAdapter<PointServerFeeBean> createAdapter(List<PointServerFeeBean> lists) {
    return new CarServerFeeAdapter(this,lists);
  }
  @Override
  public void showPointServerFees(ArrayList<PointServerFeeBean> lists) {
    setData(lists);
  }
}
