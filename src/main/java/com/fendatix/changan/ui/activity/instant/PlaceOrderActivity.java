/*
 * Shows an order-submission screen as a ViewPager with one PlaceOrderFragment per car. init binds
 * views with findViewById, since useButter turns ButterKnife off. It then wires the back button
 * and calls initData, which reads the booking details and car list from the intent, builds the
 * pages and opens the page at position. displayInstantCars rebuilds the same pages from a
 * presenter result. Both paths share the fragments list that the pager adapter reads, and both
 * check that the chosen carId is still among the cars, showing a notice dialog when it is not.
 */
package com.fendatix.changan.ui.activity.instant;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantCarBaseListBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.home.InstantCarListView;
import com.fendatix.changan.presenter2.InstantCarPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.ui.fragment.PlaceOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderActivity
  extends DkBaseActivity<InstantCarListView, InstantCarPresenter>
  implements InstantCarListView
{
  private RelativeLayout backButton;
  private TextView titleView;
  private ViewPager viewPager;
  List<Fragment> fragments;
  private String bookingTime;
  private String returnAddress;
  private long returnAddressId;
  InstantCarMarkerBean markerBean;
  int pageIndex;
  int payType;
  int rentType;
  int position;
  private long takeId;
  List<InstantCarDetailBean> carList;
  List<List<InstantCarDetailBean.PromotionListBean>> promotionLists;
  private boolean carUsed = false;
  private boolean isArReservation = false;
  private long carId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_placeorder;
  }

  @Override
  protected boolean useButter() {
    return false;
  }

  @Override
  protected void init(Bundle paramBundle) {
    super.init(paramBundle);

    // Order matters: initData writes into titleView and viewPager, so bindViews must run first.
    bindViews();
    setBackListener();
    initData();
  }

  private void initData() {
    titleView.setText("提交订单");
    bookingTime  =  getIntent().getStringExtra( "bookingTime" );
    returnAddress  =  getIntent().getStringExtra( "estiRetAddrStr" );
    returnAddressId  =  getIntent().getLongExtra( "estiRetAddr" ,0);
    markerBean = (InstantCarMarkerBean) getIntent().getSerializableExtra("pkDetail");
    pageIndex = getIntent().getIntExtra("pageIndex", 0);
    payType = getIntent().getIntExtra("payType", 1);
    rentType = getIntent().getIntExtra("rentType", 1);
    position = getIntent().getIntExtra("position", 0);
    takeId = getIntent().getLongExtra("takeId", 0);
    carId = getIntent().getLongExtra("carId", 0);
    isArReservation = getIntent().getBooleanExtra("isArRe",false);

    // Both casts are unchecked; a missing extra yields null, which skips page building and the car
    // check altogether.
    carList = (List<InstantCarDetailBean>) getIntent().getSerializableExtra("carListBean");
    promotionLists = (List<List<InstantCarDetailBean.PromotionListBean>>) getIntent().getSerializableExtra("listPromotion");
    fragments = new ArrayList<>();
    if (carList != null) {
      for (int i = 0; i < carList.size(); i++) {
        // Every page gets the same booking data and only the car differs. rentType is shifted down
        // by one, so the default 1 is passed as 0.
        PlaceOrderFragment fragment = new PlaceOrderFragment(carList.get(i), bookingTime, returnAddress, returnAddressId, markerBean, rentType - 1, takeId);
        fragments.add(fragment);
      }
      // The adapter reads the fragments field on every call, so the list must be filled before the
      // adapter is set.
      viewPager.setAdapter(new PlaceOrderPagerAdapter(getSupportFragmentManager()));
      viewPager.setCurrentItem(position);
      // carUsed becomes true if any car matches carId. For example, carId 7 with cars 3, 7, 9 sets
      // it, while cars 3, 9 leave it false and the dialog appears. Without a carId extra the
      // compared value is 0.
      for (int j = 0; j < carList.size(); j++) {
        if (carList.get(j).getCarId() == carId) {
          carUsed = true;
        }
      }
      if (!carUsed) {
        DialogHelper.showFrameDialogWithListener(PlaceOrderActivity.this, "温馨提示", "您选择的车辆已被使用，看看其他车辆吧~", "知道了", new PlaceOrderConfirmClickListener(this));
      }
    }
  }

  private void setBackListener() {
    // Sets RESULT_OK before finishing, so the caller receives OK even when the user just goes
    // back.
    backButton.setOnClickListener(v -> {
      setResult(RESULT_OK);
      finish();
    });
  }

  private void bindViews() {
    backButton = (RelativeLayout) findViewById(R.id.left);
    titleView = (TextView) findViewById(R.id.tv_title);
    viewPager = (ViewPager) findViewById(R.id.viewPager);
  }

  @Override
  public void displayInstantCars(InstantCarBaseListBean paramInstantCarBaseListBean, boolean is_2) {
    // An empty result returns early and leaves the current pages untouched.
    if (paramInstantCarBaseListBean.getList().size() <= 0) {
      return;
    }
    int i;
    List<InstantCarDetailBean> list = paramInstantCarBaseListBean.getList();
    // A new list replaces the old one and a new adapter is set, so the pager reloads its pages
    // from scratch.
    fragments = new ArrayList<>();
    for (i = 0; i < list.size(); i ++) {
      PlaceOrderFragment fragment = new PlaceOrderFragment( list.get(i) , bookingTime , returnAddress,returnAddressId,markerBean,rentType-1,takeId);
      fragments.add(fragment);
    }
    viewPager.setAdapter( new PlaceOrderPagerAdapter(getSupportFragmentManager()) );
    viewPager.setCurrentItem( position );
    // Reset here because an earlier check may already have set it to true.
    carUsed = false;
    for ( i = 0 ; i < list.size() ; i++ ){
      if (list.get(i).getCarId() == carId ){
        carUsed = true;
      }
    }
    if(!carUsed){
      // This is the same check as in initData, but here the dialog button gets a
      // PlaceOrderBackClickListener.
      DialogHelper.showFrameDialogWithListener(PlaceOrderActivity.this, "温馨提示", "您选择的车辆已被使用，看看其他车辆吧~", "知道了", new PlaceOrderBackClickListener(this));
    }
  }
  /**
   * Serves pages straight from the activity's current fragments list, so its count follows
   * whatever list that field holds.
   */
  private class PlaceOrderPagerAdapter extends FragmentPagerAdapter {
    public PlaceOrderPagerAdapter(FragmentManager paramFragmentManager) {
      super(paramFragmentManager);
    }

    public int getCount() {
      return fragments.size();
    }

    public Fragment getItem(int paramInt) {
      return fragments.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
      // FragmentPagerAdapter tags cached fragments by this id. Using each fragment's identity
      // gives fragments from a rebuilt list new ids instead of reusing pages cached under the same
      // position.
      return System.identityHashCode(fragments.get(paramInt));
    }
  }

  @Override
  public void displayEmptyInstantCars() {

  }

  @Override
  protected InstantCarPresenter createPresenter() {
    return new InstantCarPresenter();
  }
}
