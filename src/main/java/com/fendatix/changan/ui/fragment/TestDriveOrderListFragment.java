/*
 * Paged list of test-drive orders for one drive type, rendered with TestDriveOrderAdapter. Every
 * loadData assembles a request map from the user token, the type argument and the base class's
 * current page; the presenter answers through showOrderPage with a total that drives the footer.
 * The list reloads on a matching event-bus string or when a child activity returns RESULT_OK, and
 * a tapped row opens one of two detail screens picked by type.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.TestDriveOrderBean;
import com.fendatix.changan.presenter3.OrderListPresenter;
import com.fendatix.changan.view2.TestDriveOrderListView;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.ui.activity.testdrive.TestDriveDeepOrderDetailActivity;
import com.fendatix.changan.ui.activity.testdrive.TestDriveOrderDetailActivity;
import com.fendatix.changan.ui.adapter.TestDriveOrderAdapter;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class TestDriveOrderListFragment extends RxLceeListFragment<TestDriveOrderBean,TestDriveOrderListView,OrderListPresenter>
  implements TestDriveOrderListView {
  
  /**
   * Re-read from the "type" argument on each loadData; onItemClick depends on it, so it stays 0
   * until the first load.
   */
  private int type = 0;
  
  public static TestDriveOrderListFragment newInstance(int type){
    Bundle bundle = new Bundle();
    bundle.putInt("type",type);
    TestDriveOrderListFragment fragment = new TestDriveOrderListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override
  public SuperAdapter<TestDriveOrderBean> createAdapter(List<TestDriveOrderBean> data){
    return new TestDriveOrderAdapter(getContext(), data, R.layout.recyclerview_item_test_drive_order);
  }
  
  @Override
  public void showOrderPage(int total){
    updateFooter(total);
  }
  
  /**
   * Strings other than "autoRefreshTestDriveList" are ignored; isEmpty also rejects null, which
   * would otherwise fail on the equals call.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void autoRefreshTestDriveList(String autoRefreshTestDriveList){
    if(TextUtils.isEmpty(autoRefreshTestDriveList) == false && autoRefreshTestDriveList.equals("autoRefreshTestDriveList")){
      loadData(false);
    }
  }
  
  @Override
  protected void init(){
    super.init();
    reloadData();
  }
  
  @Override
  protected int getLayoutId(){
    return R.layout.fragment_base_list;
  }
  
  @Override
  protected OrderListPresenter createPresenter(){
    return new OrderListPresenter();
  }
  
  @Override
  public int getEmptyImage(){
    return R.mipmap.icon_no_data;
  }
  
  @Override
  public String getEmptyMessage(){
    return "暂无试驾订单";
  }
  
  @Override
  protected boolean isBindEventBusHere(){
    return true;
  }
  
  @Override
  public void loadData(boolean pullToRefresh){
    type = getArguments().getInt("type");
    // Example: type 0 on page 1 sends access_token, driveType=0 and page=1 to the presenter.
    Map<String, Object> options = new HashMap<>();
    options.put("access_token", GlobalContext.getInstance().getUserToken());
    options.put("driveType", type);
    options.put("page", page);
    presenter.loadOrderList(pullToRefresh, options);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data){
    super.onActivityResult(requestCode, resultCode, data);
    getRxContext();
    // The request code is ignored; a RESULT_OK reload runs with pullToRefresh false.
    if(resultCode == Activity.RESULT_OK){
      loadData(false);
    }
  }
  
  @Override
  public void onItemClick(View itemView, int viewType, int position){
    super.onItemClick(itemView, viewType, position);
    // Type 0 leads to the standard order detail screen and every other type to the deep test-drive
    // detail screen, both started for result 101 so a RESULT_OK return reloads the list.
    if(type == 0){
      startActivityForResult(TestDriveOrderDetailActivity.createIntent(adapter.getItem(position)),
        101);
    } else {
      startActivityForResult(
        TestDriveDeepOrderDetailActivity.newIntentWithOrder(adapter.getItem(position)), 101);
    }
  }
}
