/*
 * Paged list of test-drive orders for one drive type, rendered with TestDriveOrderAdapter2. Each
 * loadData builds a request map from the user token, the type argument and the base class's
 * current page, and the presenter replies through showOrderPage with the total for the footer. The
 * list also reloads on a matching event-bus string and after a child activity returns RESULT_OK,
 * and a tapped row opens one of two detail screens chosen by type.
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
import com.fendatix.changan.ui.adapter.TestDriveOrderAdapter2;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class TestDriveDeepOrderListFragment extends RxLceeListFragment<TestDriveOrderBean,TestDriveOrderListView,OrderListPresenter>
  implements TestDriveOrderListView {
  
  /**
   * Refreshed from the "type" argument on every loadData; onItemClick reads it, so it holds 0
   * until the first load runs.
   */
  private int type = 0;
  
  public static TestDriveDeepOrderListFragment newInstance(int type){
    Bundle bundle = new Bundle();
    bundle.putInt("type",type);
    TestDriveDeepOrderListFragment fragment = new TestDriveDeepOrderListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override
  public SuperAdapter<TestDriveOrderBean> createAdapter(List<TestDriveOrderBean> data){
    return new TestDriveOrderAdapter2(getContext(), data, R.layout.recyclerview_item_test_drive_order);
  }
  
  @Override
  public void showOrderPage(int total){
    updateFooter(total);
  }
  
  /**
   * Any other string posted on the bus is ignored; the isEmpty check also screens out null before
   * equals is called on it.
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
    // Example: type 1 on page 2 sends access_token, driveType=1 and page=2 to the presenter.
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
    // Any request code qualifies; the reload passes pullToRefresh as false.
    if(resultCode == Activity.RESULT_OK){
      loadData(false);
    }
  }
  
  @Override
  public void onItemClick(View itemView, int viewType, int position){
    super.onItemClick(itemView, viewType, position);
    // Type 0 opens the standard order detail screen; any other type opens the deep test-drive
    // detail screen, both for request code 101 so their RESULT_OK refreshes this list.
    if(type == 0){
      startActivityForResult(TestDriveOrderDetailActivity.createIntent(adapter.getItem(position)),
        101);
    } else {
      startActivityForResult(
        TestDriveDeepOrderDetailActivity.newIntentWithOrder(adapter.getItem(position)), 101);
    }
  }
}
