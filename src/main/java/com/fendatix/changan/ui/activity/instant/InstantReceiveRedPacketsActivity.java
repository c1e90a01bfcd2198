/*
 * Screen shown for an order whose review is done. init reads the order id and type from the Intent
 * and asks the presenter to act on that order. The outcome arrives through setToggled, which shows
 * or hides the frame holding the red-packet link. Tapping the link sends the user token, order id
 * and order type to the presenter, and back navigation goes to HomeActivity instead of the
 * previous screen.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.instant.RedPacketPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.view.instant.ToggleView;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.HashMap;

public class InstantReceiveRedPacketsActivity extends DkBaseActivity<ToggleView,RedPacketPresenter> implements ToggleView {

  private long instantOrderId;
  private int orderType;
  @Bind(R.id.view_title) CustomTitleView mTitle;
  @Bind(R.id.tvGoReceiveRedPackets) TextView tvGoReceiveRedPackets;
  @Bind(R.id.flForRecieveRedPackets) FrameLayout flForRecieveRedPackets;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_instant_receive_red_packets;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    mTitle.setTitle("完成评价");
    mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new InstantReceiveRedPacketsBackListener(this));
    tvGoReceiveRedPackets.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
    tvGoReceiveRedPackets.getPaint().setAntiAlias(true);// 抗锯齿
    // Missing extras default to order id 0 and type AppConstants.modeOne, and those values are
    // what get sent.
    instantOrderId = getIntent().getLongExtra("instantOrderId", 0);
    orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
    presenter.applyOrderAction(instantOrderId,orderType);
  }

  @Override
  protected RedPacketPresenter createPresenter() {
    return new RedPacketPresenter();
  }


  @OnClick(R.id.tvGoReceiveRedPackets)
  public void receiveRedPackets() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    // Uses the id and type stored by init, so this handler depends on init having run first.
    params.put("orderId",instantOrderId);
    params.put("orderType",orderType);
    presenter.submitParams(params);
  }


  public static Intent newIntent(long instantOrderId, int orderType) {
    Intent timeListIntent = new Intent(GlobalContext.getInstance(), InstantReceiveRedPacketsActivity.class);
    timeListIntent.putExtra("instantOrderId", instantOrderId);
    timeListIntent.putExtra("orderType", orderType);
    return timeListIntent;
  }

  @Override
  public void setToggled(boolean isSuccess) {
    if (isSuccess){
      flForRecieveRedPackets.setVisibility(View.VISIBLE);
    }else {
      flForRecieveRedPackets.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBackPressed() {
    Intent intent = new Intent(this, HomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }
}
