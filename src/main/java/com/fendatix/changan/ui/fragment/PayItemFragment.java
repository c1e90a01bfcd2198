/*
 * Lists pay items for one pay state, fixed at creation, as cards with a title, detail rows with
 * amounts, a total and a pay button on unpaid items. init reads the state and reloads; loadData
 * sends the token, page and state to PayItemListPresenter; the inner adapter builds the detail
 * rows for each card. The fragment listens on EventBus and reloads when a string event ends with
 * the refresh key. After an OK result for request 101, it posts the chosen bank type together with
 * payItem on EventBus.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayItemBankTypeAndMessageForEventBus;
import com.fendatix.changan.bean.PayItemBean;
import com.fendatix.changan.bean.PayItemDetailBean;
import com.fendatix.changan.home.PayItemView;
import com.fendatix.changan.presenter2.PayItemListPresenter;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.adapter.SuperAdapter;
import com.fendatix.common.adapter.internal.SuperViewHolder;
import com.fendatix.common.support.EventBusHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayItemFragment extends RxLceeListFragment<PayItemBean, PayItemView, PayItemListPresenter> implements PayItemView {
    PayItemBean payItem;
    /**
     * Matched with endsWith, so any string event ending in this key triggers a reload, even when a
     * prefix comes before it.
     */
    public static final String refreshEvent = "refreshPayItemFragment";

    /**
     * The same payState argument is read in init for requests and in getEmptyMessage for the empty
     * text.
     */
    public static PayItemFragment newInstance(int payState) {
        Bundle args = new Bundle();
        args.putInt("payState", payState);
        PayItemFragment fragment = new PayItemFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SuperAdapter<PayItemBean> createAdapter(List<PayItemBean> data) {
        return new PayedItemAdapter(getActivity(), data, R.layout.recyclerview_item_payed_item);
    }

    /**
     * Receives posted String events on the main thread; the reload runs with pullToRefresh false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String strs) {
        if (strs.endsWith(refreshEvent)) {
            loadData(false);
        }
    }

    @Override
    public String getEmptyMessage() {
        // Any state other than 2, including 0 when the key is absent, shows the pending-payment
        // empty text.
        int payState = getArguments().getInt("payState");
        if (payState == 2) {
            return "暂无已支付记录";
        } else {
            return "暂无待支付记录";
        }
    }

    /**
     * Holds 0 until init copies the argument, so loadData sends the right state only after init
     * has run.
     */
    private int payState = 0;

    @Override
    protected void init() {
        super.init();
        payState = getArguments().getInt("payState");
        reloadData();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        // page comes from the list base class and carries the paging position into each request.
        map.put("page", page);
        map.put("payState", payState); // 1:待付款 2:已付款
        presenter.loadPayItems(pullToRefresh, map);
    }

    private int bankType;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 101 with a non-null intent is handled; a missing
        // bankType extra falls back to 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            if (data != null) {
                bankType = data.getIntExtra("bankType", 1);
                // The bank type is posted together with whatever payItem holds at this moment.
                EventBusHelper.post(new PayItemBankTypeAndMessageForEventBus(payItem, bankType));

            }
        }
    }

    @Override
    public void displayPayItemType(int payType) {
        // The pay type reported by the presenter is shown in the list footer.
        updateFooter(payType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_complete_status;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected PayItemListPresenter createPresenter() {
        return new PayItemListPresenter();
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.bg_order_pay_empty_view;
    }

    public class PayedItemAdapter extends SuperAdapter<PayItemBean> {

        /**
         * Outer fragment reference; mContext is the context used to inflate the detail rows.
         */
        final PayItemFragment fragment = PayItemFragment.this;
        private Context mContext;

        public PayedItemAdapter(Context context, List<PayItemBean> items, int layoutResId) {
            super(context, items, layoutResId);
            mContext = context;
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PayItemBean item) {

            holder.setText(R.id.tvPayedTitle, item.getTitle());

            List<PayItemDetailBean> details = item.getDetail();
            RadioGroup rgPayItemDetail = (FlowRadioGroup) holder.getView(R.id.rgPayItemDetail);
            // Holders are recycled, so old detail rows are removed before new ones are added, also
            // when details is null or empty.
            rgPayItemDetail.removeAllViews();
            if (details != null) {
                for (PayItemDetailBean detail :
                        details) {
                    // Each detail is inflated against the group without attaching, then added by
                    // hand, so a card with two details gets exactly two rows.
                    View mInnerView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_payed_detail, rgPayItemDetail, false);
                    TextView tvPayItemTxt = (TextView) mInnerView.findViewById(R.id.tvPayItemTxt);
                    TextView tvPayItemMoney = (TextView) mInnerView.findViewById(R.id.tvPayItemMoney);
                    tvPayItemTxt.setText(detail.getName());
                    // The unit 元 is appended to the raw value; for example, 12.5 shows as 12.5元.
                    tvPayItemMoney.setText(detail.getValue() + "元");
                    rgPayItemDetail.addView(mInnerView);
                }
            }

            holder.setText(R.id.tvTotalPayedAmount, item.getAmount() + "元");

            int payState = item.getPayState();
            // Only pay state 1 shows the unpaid section and gets a new click listener bound to
            // this item. The else branch is needed because holders are recycled, so a section
            // shown for an unpaid item must be hidden again for a paid one.
            if (payState == 1) {
                holder.setVisibility(R.id.linearForNotPay, View.VISIBLE);
                holder.setOnClickListener(R.id.tvGoPayWaitPayItem, new PayItemClickListener(this, item));
            } else {
                holder.setVisibility(R.id.linearForNotPay, View.GONE);
            }
        }

    }
}
