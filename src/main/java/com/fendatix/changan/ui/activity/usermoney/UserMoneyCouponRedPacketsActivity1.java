/*
 * Wallet screen that shows coupon balance, available and frozen deposit, the deposit refund state
 * and the first red packet. init and onRestart call loadAccountInfo, which sends two presenter
 * requests. Results arrive through the RedPacketsAccountView callbacks showAccount and
 * showRedPackets. The account field is shared state: it stays null until showAccount stores it, so
 * click branches that read it check for it first. Every click branch also checks connectivity
 * before opening another screen.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RedPacketsBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.wallet.AccountPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.order.FreezeListActivity;
import com.fendatix.changan.ui.activity.order.PayedItemActivity;
import com.fendatix.changan.ui.activity.order.RechargeDepositionActivity;
import com.fendatix.changan.wallet.view.RedPacketsAccountView;
import com.fendatix.changan.widget.CustomScrollViewForScrollChange;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.netstate.NetworkUtils;
import com.fendatix.common.utils.java.DateTimeUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class UserMoneyCouponRedPacketsActivity1 extends DkBaseActivity<RedPacketsAccountView, AccountPresenter> implements View.OnClickListener, RedPacketsAccountView {
    @Bind(R.id.show5)
    TextView show5;
    @Bind(R.id.redPacketsBg)
    RelativeLayout redPacketsBg;
    @Bind(R.id.tvEmptyUserTicket)
    TextView tvEmptyUserTicket;
    @Bind(R.id.viewTitle)
    CustomTitleView viewTitle;
    @Bind(R.id.tvUserCouponDetail)
    TextView tvUserCouponDetail;
    @Bind(R.id.tvCouponMoney)
    TextView tvCouponMoney;
    @Bind(R.id.tvLeftDeposit)
    TextView tvLeftDeposit;
    @Bind(R.id.tvFreezeDeposition)
    TextView tvFreezeDeposition;
    @Bind(R.id.tvUseDurTime)
    TextView tvUseDurTime;
    @Bind(R.id.tvRedPacketsCount)
    TextView tvRedPacketsCount;
    @Bind(R.id.tvStartFee)
    TextView tvStartFee;
    @Bind(R.id.tvRedPacketsPiece)
    TextView tvRedPacketsPiece;
    @Bind(R.id.tvUdName)
    TextView tvUdName;
    @Bind(R.id.tvGoZhiMa)
    TextView tvGoZhiMa;
    @Bind(R.id.tvCouponDetail)
    TextView tvCouponDetail;
    @Bind(R.id.tvDepositRecharge)
    TextView tvDepositRecharge;
    @Bind(R.id.tvRedPacketsNum)
    TextView tvRedPacketsNum;
    @Bind(R.id.tvGoInvoice)
    TextView tvGoInvoice;
    @Bind(R.id.ll_electric_invoice)
    LinearLayout llElectricInvoice;
    @Bind(R.id.ll_go_pay_money)
    LinearLayout llGoPayMoney;
    @Bind(R.id.DepositOut)
    TextView DepositOut;
    @Bind(R.id.tvscrollView)
    CustomScrollViewForScrollChange tvscrollView;
    @Bind(R.id.scrollDis)
    LinearLayout scrollDis;
    @Bind(R.id.ivCoupon)
    ImageView ivCoupon;
    @Bind(R.id.llPrice)
    LinearLayout llPrice;
    /**
     * Holds the most recent result of showAccount and is replaced on each reload. It is null
     * before the first result, and the DepositOut, tvCouponDetail, tvDepositRecharge and
     * tvAddMoney branches must not read it without checkAccountMissing.
     */
    private UserAccountBean account;


    /**
     * The application-wide context only supplies the package for the component name, so callers
     * may build this Intent without an Activity at hand.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), UserMoneyCouponRedPacketsActivity1.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_money_coupon_red_packets1;
    }

    /**
     * Every branch checks connectivity before leaving this screen. tvAddMoney, tvCouponDetail,
     * tvDepositRecharge and DepositOut also require a loaded account.
     */
    @Override
    @OnClick({R.id.tvAddMoney, R.id.tvUserCouponDetail, R.id.tvGoPayNeedPay, R.id.tvCouponDetail, R.id.tvDepositRecharge, R.id.tvRedPacketsNum, R.id.tvGoInvoice, R.id.ll_electric_invoice, R.id.ll_go_pay_money, R.id.tvGoZhiMa, R.id.DepositOut})
    public void onClick(View view) {
        // tvAddMoney checks the account before the network, while the other guarded branches check
        // the network first; when both checks fail, only the first toast appears.
        switch (view.getId()) {
            case R.id.tvAddMoney:
                if (checkAccountMissing()) return;
                if (checkNetworkUnavailable()) return;
                startActivity(CouponActivity.createIntent(account));
                break;
            case R.id.tvUserCouponDetail:
                if (checkNetworkUnavailable()) return;
                startActivity(CouponConsumerDetailActivity.newIntent());
                break;
            case R.id.tvGoPayNeedPay:
                if (checkNetworkUnavailable()) return;
                startActivity(PayedItemActivity.createIntent());
                break;
            case R.id.tvCouponDetail:
                if (checkNetworkUnavailable()) return;
                if (checkAccountMissing()) return;
                startActivity(FreezeListActivity.createIntent(this, account.getDepositInfo()));

                break;
            case R.id.tvDepositRecharge:
                if (checkNetworkUnavailable()) return;
                if (checkAccountMissing()) return;
                startActivity(RechargeDepositionActivity.newIntent(account.getCommission()));
                break;
            case R.id.tvRedPacketsNum:
                if (checkNetworkUnavailable()) return;
                startActivity(RedPacketsActivity1.newIntent());
                break;
            case R.id.tvGoInvoice:
                if (checkNetworkUnavailable()) return;
                startActivity(ElectricTicketEntry.createIntent());
                break;
            case R.id.ll_electric_invoice:
                if (checkNetworkUnavailable()) return;
                startActivity(ElectricTicketEntry.createIntent());
                break;
            case R.id.ll_go_pay_money:
                if (checkNetworkUnavailable()) return;
                startActivity(PayedItemActivity.createIntent());
                break;

            case R.id.DepositOut:
                if (checkNetworkUnavailable())
                    return;
                if (checkAccountMissing())
                    return;

                // A refund already in progress takes priority. For example, a refundCashDeposit of
                // 20 opens RefundMoneyActivity whatever the available deposit is. With no refund
                // pending, an ableCashDeposit of 1 or more opens DepositionRefundActivity, and 0.5
                // shows a toast about the minimum of 1.
                if (account.getDepositInfo().getRefundCashDeposit() > 0) {
                    startActivity(RefundMoneyActivity.newIntent());
                } else if (account.getDepositInfo().getAbleCashDeposit() >= 1) {
                    startActivity(DepositionRefundActivity.createIntent(account.getDepositInfo()));
                } else {
                    toastL("押金退款必须大于等于1元");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the account before touching any view, so click handlers see it even if formatting
     * below fails. Coupon, available and frozen deposit all use the same order_money_only_double
     * format.
     */
    @Override
    public void showAccount(UserAccountBean account) {

        this.account = account;
        tvCouponMoney.setText(""+String.format(getResources().getString(R.string.order_money_only_double), account.getCoupon()));
        tvLeftDeposit.setText("" + String.format(UserMoneyCouponRedPacketsActivity1.this.getResources()
                .getString(R.string.order_money_only_double), (account.getDepositInfo().getAbleCashDeposit())));
        tvFreezeDeposition.setText("" + String.format(UserMoneyCouponRedPacketsActivity1.this.getResources()
                .getString(R.string.order_money_only_double), (account.getDepositInfo().getFreezeDeposit())));
        //设置退款状态
        tvGoZhiMa.setText("芝麻信用授权免安行押金");

        // Uses the same refundCashDeposit > 0 test as the DepositOut click branch, so the label
        // agrees with the screen a click opens.
        if (account.getDepositInfo().getRefundCashDeposit() > 0) {
            DepositOut.setText("退款中");
        } else {
            DepositOut.setText("退款");

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * The back listener and the title are set on viewTitle, then the first load starts. onRestart
     * repeats only the load, not the title setup.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewTitle.setLeftButton(null, R.mipmap.icon_newback, new CouponRedPacketsBackListener(this));
        viewTitle.setTitle("我的钱包");
        loadAccountInfo();

    }

    /**
     * Only the first element of the list is displayed. A null result or an empty list switches the
     * card to its empty state.
     */
    @Override
    public void showRedPackets(BaseResult<BaseDataForBaseListBean<RedPacketsBean>> data) {


        // The null check short-circuits, so data.getData() is only called when data is present,
        // and size() only when the list is not null.
        if (data != null && data.getData().getList() != null && data.getData().getList().size() != 0) {
            List<RedPacketsBean> list = data.getData().getList();
            tvUdName.setVisibility(View.VISIBLE);
            tvUdName.setText("" + list.get(0).getUdName());
            Calendar beginTime = Calendar.getInstance();// 开始时间
            // Start and end times are epoch milliseconds, formatted as yyyy.MM.dd and joined with
            // a dash to give the validity range.
            beginTime.setTimeInMillis(list.get(0).getCscStartTime());

            Calendar endTime = Calendar.getInstance(); // 结束时间
            endTime.setTimeInMillis(list.get(0).getCscEndTime());
            tvUseDurTime.setText(DateTimeUtils.formatDate(beginTime.getTime(), "yyyy.MM.dd")
                    + "-" + DateTimeUtils.formatDate(endTime.getTime(), "yyyy.MM.dd") + "有效");
            //红包
            tvEmptyUserTicket.setVisibility(View.GONE);
            tvStartFee.setText("满" + list.get(0).getStartFee() + "元可用");
            String price = String.format(GlobalContext.getInstance()
                    .getResources().getString(R.string.money_redPackets_price), list.get(0).getCscRemain());
            tvRedPacketsCount.setText("" + price);
            // The count badge appears only for more than one piece: a piece of 3 shows "x3", and a
            // piece of 1 gets blank text and is hidden.
            tvRedPacketsPiece.setText(list.get(0).getPiece() > 1 ? "x" + list.get(0).getPiece() : "");
            tvRedPacketsPiece.setVisibility(list.get(0).getPiece() > 1 ? View.VISIBLE : View.GONE);

            //优惠券
            ivCoupon.setVisibility(View.VISIBLE);

            llPrice.setVisibility(View.VISIBLE);


        } else {
            // Resets every view that the non-empty branch made visible, so a reload that returns
            // no red packets does not leave stale data on screen.
            tvRedPacketsPiece.setVisibility(View.GONE);
            tvEmptyUserTicket.setVisibility(View.VISIBLE);
            tvUdName.setVisibility(View.GONE);
            ivCoupon.setVisibility(View.GONE);
            llPrice.setVisibility(View.GONE);

        }
    }

    /**
     * Returns true after showing a long toast when no account has arrived yet; callers return
     * right away on true.
     */
    private boolean checkAccountMissing() {
        if (account == null) {
            toastL("暂无账户相关信息");
            return true;
        }
        return false;
    }

    /**
     * Sends the user token under access_token to load the account, and separately requests the red
     * packet list. Neither display callback reads the other's data, so the two results can be
     * shown in either order.
     */
    private void loadAccountInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        presenter.loadAccount(map);
        presenter.loadRedPacketList("1");
    }

    /**
     * Public, unlike the account check. It shows a short toast, while checkAccountMissing uses a
     * long one.
     */
    public boolean checkNetworkUnavailable() {
        if (!NetworkUtils.isConnectedByState(this)) {
            toastS(R.string.network_not);
            return true;
        }
        return false;
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter();
    }


    /**
     * onRestart runs only when the activity returns after being stopped, for example after a
     * recharge screen it opened closes. Reloading here refreshes the balances without a second
     * load on first creation.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadAccountInfo();

    }

    /**
     * Scales by screen density and adds 0.5 before the int cast, which rounds non-negative results
     * to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
