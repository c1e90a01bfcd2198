/*
 * Shows the user's frozen deposits. init builds the list from the UserDepositionBean extra, two
 * FreezeItem rows followed by a footer string, then asks DepositPresenter to check the deposit.
 * The presenter answers through showInstantDeposition, which passes the result to the adapter.
 * Clicks on rows of view type 2 open TestDriveDepositionRecordListActivity.
 */
package com.fendatix.changan.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantDepositionNotThawCaseBean;
import com.fendatix.changan.bean.UserDepositionBean;
import com.fendatix.changan.payment.DepositPresenter;
import com.fendatix.changan.payment2.InstantDepositionView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.testdrive.TestDriveDepositionRecordListActivity;
import com.fendatix.changan.ui.adapter.FreezeListAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.OnItemClickListener;
import com.fendatix.common.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FreezeListActivity extends DkBaseActivity<InstantDepositionView, DepositPresenter>
    implements InstantDepositionView, OnItemClickListener {

  @Bind(R.id.recycler) RecyclerView recyclerView;
  @Bind(R.id.titleBar) CustomTitleView titleBar;
  FreezeListAdapter adapter;

  /**
   * The bean travels as a Parcelable extra under the same key that init reads back.
   */
  public static Intent createIntent(Context context, UserDepositionBean userDepositionBean) {
    Intent intent = new Intent(context, FreezeListActivity.class);
    intent.putExtra("userDepositionBean", userDepositionBean);
    return intent;
  }

  @Override protected void init(Bundle state) {
    super.init(state);
    titleBar.setTitle(R.string.freeze_detail_title);
    titleBar.setLeftButton("", R.mipmap.icon_newback, view -> finish());
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setHasFixedSize(true);
    recyclerView.addItemDecoration(new DividerItemDecoration(this, 15, 0));
    adapter = new FreezeListAdapter(this);
    adapter.setOnItemClickListener(this);
    recyclerView.setAdapter(adapter);

    UserDepositionBean userDepositionBean =
        getIntent().getParcelableExtra("userDepositionBean");
    // Without the extra the list stays unfilled, but the deposit check below still runs.
    if (userDepositionBean != null) {
      adapter.setItems(buildFreezeItems(userDepositionBean));
    }
    getPresenter().checkDeposit();
  }

  @Override public void onItemClick(View view, int viewType, int position) {
    // Only view type 2 reacts; a click on tv_detail_left opens list mode 1, and a click on any
    // other view in that row opens mode 2.
    if (viewType == 2) {
      // 跳转到冻结押金的明细或者最近冻结押金的预授权列表
      Intent intent = TestDriveDepositionRecordListActivity.createListIntent(
          view.getId() == R.id.tv_detail_left ? 1 : 2);
      startActivity(intent);
    }
  }

  @Override protected DepositPresenter createPresenter() {
    return new DepositPresenter();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_freeze_list;
  }

  /**
   * Mixed item types share one List<Object>: rows of type 0 and 1 carry the car share and car rent
   * amounts from the bean, and the plain string "footer" is appended last, giving three items for
   * any bean.
   */
  private static List<Object> buildFreezeItems(UserDepositionBean userDepositionBean) {
    List<Object> items = new ArrayList<>();
    items.add(FreezeListAdapter.FreezeItem.create(0, "", userDepositionBean.getCarShare()));
    items.add(FreezeListAdapter.FreezeItem.create(1, "", userDepositionBean.getCarRent()));
    items.add("footer");
    return items;
  }

  /**
   * Called back after the checkDeposit request made in init, which creates the adapter before
   * issuing that request.
   */
  @Override public void showInstantDeposition(InstantDepositionNotThawCaseBean caseBean) {
    adapter.updateNoThawCaseText(caseBean);
  }
}
