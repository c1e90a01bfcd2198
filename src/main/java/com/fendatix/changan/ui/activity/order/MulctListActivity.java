/*
 * Lists the deductions charged on an order, with a header showing their sum. init sets up the
 * list, inflates the header (which captures feeTotalView), reads the order extras and asks
 * DeductionPresenter to load the deductions. The presenter answers through showDeductions, which
 * fills the adapter and writes the total. The header must exist before any showDeductions call,
 * since that method writes to feeTotalView.
 */
package com.fendatix.changan.ui.activity.order;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.DeductionBean;
import com.fendatix.changan.payment.DeductionPresenter;
import com.fendatix.changan.payment2.DeductionView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.adapter.MulctListAdapter;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.utils.java.CollectionUtils;
import com.fendatix.common.widget.DividerItemDecoration;

import java.util.List;
import java.util.Locale;

public class MulctListActivity extends DkBaseActivity<DeductionView, DeductionPresenter>
    implements DeductionView {
  MulctListAdapter adapter;
  TextView feeTotalView;
  @Bind(R.id.recycler) RecyclerView recyclerView;
  @Bind(R.id.titleBar) CustomTitleView titleBar;

  private long orderId;
  private String orderCode;
  private int orderType;

  /**
   * orderCode is not added here, so init reads null for it unless the caller puts it on the intent
   * itself.
   */
  public static Intent createIntent(long orderId, int orderType) {
    Intent intent = new Intent(GlobalContext.getInstance(), MulctListActivity.class);
    intent.putExtra("orderId", orderId);
    intent.putExtra("orderType", orderType);
    return intent;
  }

  @Override protected void init(Bundle state) {
    super.init(state);
    // The window background uses the same colour value as the divider below, so the gaps between
    // rows blend into the page.
    getWindow().setBackgroundDrawable(new ColorDrawable(0xfff5f5f5));
    titleBar.setTitle(R.string.order_title_mulct_list);
    titleBar.setLeftButton("", R.mipmap.icon_newback, view -> finish());
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setHasFixedSize(true);
    recyclerView.addItemDecoration(new DividerItemDecoration(this, 10, 0xfff5f5f5));
    adapter = new MulctListAdapter(this);
    adapter.setHeaderView(createHeaderView());
    recyclerView.setAdapter(adapter);

    Intent intent = getIntent();
    orderId = intent.getLongExtra("orderId", 0);
    orderCode = intent.getStringExtra("orderCode");
    orderType = intent.getIntExtra("orderType", AppConstants.modeOne);
    getPresenter().loadDeductions(orderId, orderCode, orderType);
  }

  /**
   * Replaces the adapter's rows and sets the header total from the same list, so both reflect one
   * response.
   */
  @Override public void showDeductions(List<DeductionBean> deductions) {
    adapter.setDeductions(deductions);
    feeTotalView.setText(
        String.format(Locale.US, "", calculateTotalFee(deductions)));
  }

  @Override protected DeductionPresenter createPresenter() {
    return new DeductionPresenter();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_mulct_list;
  }

  private View createHeaderView() {
    View view = getLayoutInflater().inflate(R.layout.item_mulct_header, recyclerView, false);
    feeTotalView = (TextView) view.findViewById(R.id.primary);
    return view;
  }

  private double calculateTotalFee(List<DeductionBean> deductions) {
    // Whatever CollectionUtils.isEmpty reports as empty yields 0; otherwise fees are summed in
    // list order, for example 12.5 and 7.5 give 20.0.
    if (CollectionUtils.isEmpty(deductions)) return 0;
    double total = 0;
    for (DeductionBean bean : deductions) {
      total += bean.getFee();
    }
    return total;
  }
}
