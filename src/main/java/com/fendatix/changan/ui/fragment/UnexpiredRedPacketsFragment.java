/*
 * Coupon list fragment built on RxLceeListFragment. init stores the type argument, requests a
 * reload, turns load-more off and gives the red-envelope image a CouponExchangeClick. loadData
 * asks RedPacketPresenter for coupons, and RedPacketsAdapter2 draws the rows.
 */
package com.fendatix.changan.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.ui.adapter.RedPacketsAdapter2;
import com.fendatix.changan.ui.dialog.CouponExchangeDialog;
import com.fendatix.changan.wallet.RedPacketPresenter;
import com.fendatix.changan.wallet.view.RedPacketsView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

public class UnexpiredRedPacketsFragment extends RxLceeListFragment<RedPacketsBean, RedPacketsView, RedPacketPresenter> implements RedPacketsView {
    /**
     * Set from the type argument in init; the load request in loadData does not read it.
     */
    private int type = 0;
    @Bind(R.id.ivRedEnvelop)
    ImageView ivRedEnvelop;
    /**
     * Not assigned in this class, but hideLoading dismisses it, so it must be set before
     * hideLoading runs.
     */
    CouponExchangeDialog exchangeDialog;
    /**
     * 构造实例
     */
    public static UnexpiredRedPacketsFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        UnexpiredRedPacketsFragment fragment = new UnexpiredRedPacketsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SuperAdapter<RedPacketsBean> createAdapter(List<RedPacketsBean> list) {
        return new RedPacketsAdapter2(GlobalContext.getInstance(), list, R.layout.recyclerview_item_redpackets);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_complete_status_red_packets;
    }

    @Override
    protected RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }

    @Override
    protected void init() {
        super.init();
        type = getArguments().getInt("type");
        reloadData();
        setLoadMoreEnabled(false);
        ivRedEnvelop.setOnClickListener(new CouponExchangeClick(this));
    }

    /**
     * In order: closes the exchange dialog, restarts the list refresh, then reloads member info.
     */
    @Override
    public void hideLoading() {
        exchangeDialog.dismiss();
        startRefresh();
        presenter.loadMemberInfo();
    }

    @Override
    public String getEmptyMessage() {
        return "暂无优惠券";
    }

    @Override
    public int getEmptyImage() {

        return R.mipmap.bg_coupon_empty_view;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Passes the literal "1" and the inherited page field, not type.
        presenter.loadRedPackets(isRefresh,"1",page);
    }

    /**
     * Only updates the list footer for the reported page.
     */
    @Override
    public void showPage(int page) {
        updateFooter(page);
    }
}
