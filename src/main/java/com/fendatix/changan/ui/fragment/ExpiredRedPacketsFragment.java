/*
 * Lists the user's expired red packets. init reads the type argument, starts the first load and
 * then turns off load-more. loadData always asks RedPacketPresenter for status "2" and the current
 * page, so the stored type does not change the request. showPage passes the presenter's page value
 * to the footer, and an empty list shows the coupon empty image and message.
 */
package com.fendatix.changan.ui.fragment;

import android.os.Bundle;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.ui.adapter.RedPacketsAdapter2;
import com.fendatix.changan.wallet.RedPacketPresenter;
import com.fendatix.changan.wallet.view.RedPacketsView;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.List;

public class ExpiredRedPacketsFragment extends RxLceeListFragment<RedPacketsBean, RedPacketsView, RedPacketPresenter> implements RedPacketsView {

    private int type;//类型

    /**
     * Left empty, so nothing happens when hideLoading is called on this view.
     */
    @Override
    public void hideLoading() {

    }


    public static ExpiredRedPacketsFragment newInstance(int types) {
        Bundle args = new Bundle();
        args.putInt("type", types);
        ExpiredRedPacketsFragment fragment = new ExpiredRedPacketsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public SuperAdapter<RedPacketsBean> createAdapter(List<RedPacketsBean> mDatas) {
        // Uses the application-wide GlobalContext as the adapter's context rather than the host
        // activity.
        return new RedPacketsAdapter2(GlobalContext.getInstance(), mDatas, R.layout.recyclerview_item_beyond_redpackets);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_complete_status;
    }

    @Override
    public void showPage(int currentpage) {
        updateFooter(currentpage);

    }

    @Override
    protected void init() {
        super.init();

        // Requires arguments from newInstance; without them getArguments returns null and this
        // line throws.
        type = getArguments().getInt("type");

        reloadData();

        // Runs after reloadData has already started the first request.
        setLoadMoreEnabled(false);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.bg_coupon_empty_view;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无过期券";
    }

    @Override
    public void loadData(boolean byPullUp) {
        // The status string "2" is fixed, so every instance sends the same request whatever its
        // type.
        presenter.loadRedPackets(byPullUp, "2", page);
    }

    @Override
    protected RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }
}
