package com.fendatix.changan.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.account2.BannerUserAccountView;
import com.fendatix.changan.account.BannerPresenter;
import com.fendatix.changan.rxapp.RxLceeListFragment;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.activity.usermoney.CouponActivity;
import com.fendatix.changan.ui.adapter.BannerAdapter;
import com.fendatix.common.adapter.SuperAdapter;

import java.util.HashMap;
import java.util.List;

public class ActiveFragment extends RxLceeListFragment<BannerImageBean, BannerUserAccountView, BannerPresenter> implements BannerUserAccountView {

    /**
     * Factory that attaches an empty arguments bundle; nothing in this fragment reads arguments.
     */
    public static ActiveFragment newInstance() {
        Bundle args = new Bundle();
        ActiveFragment fragment = new ActiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showBannerAccount(UserAccountBean payItems) {
        // BannerUserAccountView callback: the account bean goes straight into CouponActivity's
        // intent, so the coupon screen opens only after the account request answers.
        startActivity(CouponActivity.createIntent(payItems));
    }

    @Override
    public SuperAdapter<BannerImageBean> createAdapter(List<BannerImageBean> data) {
        return new BannerAdapter(getActivity(), data, R.layout.recycler_item_user_active);
    }

    @Override
    protected void init() {
        super.init();
        // With load-more disabled, only this first load and pull-to-refresh reach loadData.
        reloadData();
        setLoadMoreEnabled(false);//设置禁止加载更多
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is forwarded so the presenter can tell a refresh from a first load; the
        // second argument is always the fixed 3.
        presenter.loadBanners(pullToRefresh, 3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_complete_status;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        super.onItemClick(view, viewType, position);
        Log.e("ActiveFragment", "onItemClick:ActionType=" + adapter.getItem(position).getActionType());
        // Type 3 needs account data before the coupon screen can open, so navigation waits for the
        // presenter to call showBannerAccount.
        if (adapter.getItem(position).getActionType() == 3) {  //3:显示优惠卷
            HashMap<String, Object> map = new HashMap<>();
            map.put("access_token", GlobalContext.getInstance().getUserToken());
            presenter.updateAccountInfo(map);
        } else {
            openBannerLink(position);
        }
    }

    @Override
    protected BannerPresenter createPresenter() {
        return new BannerPresenter();
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_no_data;
    }

    @Override
    public String getEmptyMessage() {
        return "暂无活动";
    }

    private void openBannerLink(int position) {
        if (!TextUtils.isEmpty(adapter.getItem(position).getLinkUrl()) && (adapter.getItem(position).getLinkUrl().startsWith("http://") || adapter.getItem(position).getLinkUrl().startsWith("https://")))
            startActivity(BaseWebActivity.newContentIntent(adapter.getItem(position).getTitle(), adapter.getItem(position).getLinkUrl(), ""));
    }
}
