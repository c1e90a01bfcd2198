/*
 * Lists the payments already made on one lease order. init reads orderId from the launching
 * intent, sets up the title bar and starts the first load. loadData then sends the order id and
 * the user's token to LongRentPayedPresenter. The rows come back as LongRentPayedBean items, shown
 * by LongRentPayedDetailAdapter inside the list handling inherited from RxLceeListActivity.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LongRentPayedBean;
import com.fendatix.changan.longrent.presenter.LongRentPayedPresenter;
import com.fendatix.changan.rxapp.RxLceeListActivity;
import com.fendatix.changan.ui.adapter.LongRentPayedDetailAdapter;
import com.fendatix.changan.longrent.LongRentPayedView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 租赁页面的支付记录
 */
public class LongRentPayedDetailActivity extends RxLceeListActivity<LongRentPayedBean,LongRentPayedView,LongRentPayedPresenter> implements LongRentPayedView{

  long orderId;
  @Bind(R.id.view_title) CustomTitleView mTitle;
  public static Intent createOrderIntent(long orderId){
    Intent intent = new Intent(GlobalContext.getInstance(),LongRentPayedDetailActivity.class);
    intent.putExtra("orderId",orderId);
    return intent;
  }
  @Override
  public SuperAdapter<LongRentPayedBean> createAdapter(List<LongRentPayedBean> beanList) {
    return new LongRentPayedDetailAdapter(this, beanList, R.layout.recycler_item_rent_payed_detail);//适配器
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_long_rent_payed_detail;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    // A missing extra gives 0, which is then sent as orderId.
    orderId = getIntent().getLongExtra("orderId",0);
    mTitle.setTitle("累计已付");
    mTitle.setLeftButtonIcon(R.mipmap.icon_newback,new PayedDetailBackTitleListener(this));
    mTitle.setRightButton("支付记录",new PayedDetailRecordListener(this));
    // Load-more is switched off, so each load asks for the whole list at once.
    reload();
    setLoadMoreEnabled(false);
  }

  @Override
  public void loadData(boolean showMainLoadingView) {
    HashMap<String , Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    params.put("orderId", orderId);
    presenter.loadLongRentPayed(showMainLoadingView,params);
  }

  @Override
  protected LongRentPayedPresenter createPresenter() {
    return new LongRentPayedPresenter();
  }

  @Override
  public int getEmptyImage() {
    return R.mipmap.icon_no_data;
  }

  @Override
  public String getEmptyMessage() {
    return "暂无已付明细";
  }
}
