/*
 * Shows the signed-in user's account summary and sends taps to the related detail screens. The
 * summary holds the coupon amount, the red packet count and a prompt that depends on
 * isZmAuthorized. init sets up the title bar and asks AccountPresenter2 to load the account with
 * the stored access token. The presenter answers through showAccount, which caches the bean in
 * account and fills the texts. onRestart reloads each time the user comes back from a stopped
 * state, so the summary refreshes after a child screen closes.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.wallet.AccountPresenter2;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.wallet.view.UserAccountView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

import java.util.HashMap;

/**
 * 我的账户
 */
public class UserMoneyCouponRedPacketsActivity extends DkBaseActivity implements View.OnClickListener, UserAccountView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvCouponMoney)
    TextView tvCouponMoney;
    @Bind(R.id.tvRedPacketsNum)
    TextView tvRedPacketsNum;
    @Bind(R.id.tvGoZhiMa)
    TextView tvGoZhiMa;

    /**
     * Null until the first showAccount call; onClick checks it before opening any screen that
     * needs account data.
     */
    private UserAccountBean account;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds an explicit intent on the application context held by GlobalContext, so callers need
     * no Activity reference.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), UserMoneyCouponRedPacketsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_money_coupon_red_packets;
    }

    /**
     * loadAccount casts presenter to AccountPresenter2, so an override here must return that
     * type or a subclass.
     */
    protected AccountPresenter2 newPresenter() {
        return new AccountPresenter2();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_back, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                // Reports RESULT_OK to the caller before closing, whatever happened on this
                // screen.
                setResult(RESULT_OK);
                finish();
            }
        });
        mTitle.setTitle("我的账户");
        loadAccount();

    }

    /**
     * 加载账户相关信息
     */
    private void loadAccount() {
        HashMap<String, Object> params = new HashMap<>();
        // The token is read fresh on each call, so a token replaced elsewhere is used on the next
        // reload.
        params.put("access_token", GlobalContext.getInstance().getAccessToken());
        ((AccountPresenter2) presenter).loadAccount(params);
    }

    @Override
    public void showAccount(UserAccountBean accountBean) {
        this.account = accountBean;

        // The coupon value is formatted through the order_money_only_double string resource and
        // then gets the yuan unit appended. The red packet count gets an item-count suffix.
        tvCouponMoney.setText(String.format(getResources().getString(R.string.order_money_only_double), accountBean.getCoupon())+"元");
        tvRedPacketsNum.setText(accountBean.getCoinCount() + "个");

       //芝麻认证
        if (accountBean.isZmAuthorized()) {
            tvGoZhiMa.setText("");
        } else {
            tvGoZhiMa.setText("申请免保证金");
        }
    }

    /**
     * The view id picks the branch. Coupon, deposit and ZhiMa taps need a loaded account and only
     * show a toast before the first showAccount. The red packet tap needs no account data.
     */
    @Override
    @OnClick({R.id.tvCouponMoney, R.id.tvRedPacketsNum, R.id.tvGoDeposition, R.id.tvGoZhiMa})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCouponMoney:
                //优惠券
                if (null == account) {
                    toastL("暂无账户相关信息");
                } else {
                    startActivity(CouponActivity.createIntent(account));
                }
                break;
            case R.id.tvRedPacketsNum:
                //红包中心
                startActivity(RedPacketsActivity.newIntent());
                break;

            case R.id.tvGoDeposition:
                //保证金
                if (null == account) {
                    toastL("暂无账户相关信息");
                } else {
                    startActivity(EnsureMoneyActivity.createIntent(account.getDepositInfo(), account.getCommission()));
                }
                break;
            case R.id.tvGoZhiMa:
                //芝麻认证
                if (null == account) {
                    toastL("暂无账户相关信息");
                } else {
                    startActivityForResult(SesameCreditActivity.newIntent(account), 99);
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The first load comes from init and each later one from here, for example after
        // CouponActivity or SesameCreditActivity finishes.
        loadAccount();
    }
}
