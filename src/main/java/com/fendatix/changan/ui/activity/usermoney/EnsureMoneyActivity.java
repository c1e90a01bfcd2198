/*
 * Shows the user's deposit: the refundable amount, any refund in progress and the frozen amount.
 * The starting data comes from the intent built by createIntent, and init draws it through
 * showDeposition. On every restart, loadDeposition asks the presenter for the account again, and
 * showAccount redraws the deposit and updates leftMoney. The click handlers open the refund,
 * recharge, refund-progress and frozen-list screens, passing along the current depositionBean or
 * leftMoney.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.bean.UserDepositionBean;
import com.fendatix.changan.wallet.AccountPresenter2;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.order.FreezeListActivity;
import com.fendatix.changan.ui.activity.order.RechargeDepositionActivity;
import com.fendatix.changan.wallet.view.UserAccountView;
import com.fendatix.changan.widget.CustomTitleView;

import java.util.HashMap;

public class EnsureMoneyActivity extends DkBaseActivity<UserAccountView,AccountPresenter2> implements
        UserAccountView {
    
    @Bind(R.id.view_title)
    CustomTitleView mTitle;//标题
    @Bind(R.id.tvLeftDeposit)
    TextView tvLeftDeposit;
    @Bind(R.id.tvRefoundDepositionMoney)
    TextView tvRefoundDepositionMoney;
    @Bind(R.id.tvFreezeDeposition)
    TextView tvFreezeDeposition;
    
    
    @Bind(R.id.btnDepositOut)
    Button btnDepositOut;
    
    /**
     * Starts as the intent extra and is replaced by each showDeposition call. It stays null if the
     * extra was missing and no reload has arrived yet.
     */
    private UserDepositionBean depositionBean;
    
    /**
     * Handed to the recharge screen. It starts from the intent (0.0 if absent) and later becomes
     * the commission from a reloaded account.
     */
    private double leftMoney;
    
    /**
     * Sends only the access token; the loaded account comes back through showAccount.
     */
    private void loadDeposition() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        presenter.loadAccount(params);
    }
    
    /**
     * The extra keys used here must match the ones init reads.
     */
    public static Intent createIntent(UserDepositionBean depositionBean, double leftMoney) {
        Intent intent = new Intent(GlobalContext.getInstance(), EnsureMoneyActivity.class);
        intent.putExtra("userDepositionBean", depositionBean);
        intent.putExtra("userLeftMoney", leftMoney);
        return intent;
    }
    
    @OnClick(R.id.btnDepositOut)
    protected void depositOut() {
        if (depositionBean == null) {
            toastL("押金数据获取失败");
            return;
        }
        // Refund is offered only from 1 yuan up: an available deposit of 0.5 shows the toast,
        // while 1.0 opens the refund screen.
        if (depositionBean.getAbleCashDeposit() >= 1d) {
            startActivity(DepositionRefundActivity.createIntent(depositionBean));
        } else {
            toastL("押金退款必须大于等于1元");
        }
    }
    
    @OnClick(R.id.btnDepositRecharge)
    protected void depositRecharge() {
        startActivity(RechargeDepositionActivity.newIntent(leftMoney));
    }
    
    @OnClick(R.id.tvRefoundDepositionMoney)
    public void goRefundingMessage() {
        startActivity(RefundMoneyActivity.newIntent());
    }
    
    @OnClick(R.id.tvFreezeDeposition)
    protected void goDepositionDetail() {
        startActivity(FreezeListActivity.createIntent(this, depositionBean));
    }
    
    
    @Override protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new EnsureMoneyCloseListener(this));
        mTitle.setTitle("押金");
        mTitle.setViewLineTitleBottomVisibility(View.GONE);
        // If the deposit data is missing, the views keep their layout defaults, and a later
        // onRestart reload can still fill them.
        depositionBean = getIntent().getParcelableExtra("userDepositionBean");
        leftMoney = getIntent().getDoubleExtra("userLeftMoney", 0.0);
        if (depositionBean == null) {
            toastL("押金数据获取失败");
            return;
        }
        showDeposition(depositionBean);
    }
    
    /**
     * Refreshes on return from the screens this activity starts, so changes made there show up
     * here; the first launch is covered by init instead.
     */
    @Override protected void onRestart() {
        super.onRestart();
        
        loadDeposition();
    }
    
    @Override protected AccountPresenter2 createPresenter() {
        return new AccountPresenter2();
    }
    
    /**
     * 显示用户押金状态.
     */
    private void showDeposition(@NonNull UserDepositionBean depositionBean) {
        this.depositionBean = depositionBean;
        
        tvLeftDeposit.setText(String.valueOf(depositionBean.getAbleCashDeposit()));
        // A pending refund such as 50.0 shows as 退款中50.0元 and hides the refund button; with no
        // refund pending, the text is hidden and the button comes back.
        if (depositionBean.getRefundCashDeposit() > 0d) {
            tvRefoundDepositionMoney.setText("退款中" + depositionBean.getRefundCashDeposit() + "元");
            tvRefoundDepositionMoney.setVisibility(View.VISIBLE);
            
            btnDepositOut.setVisibility(View.GONE);
        } else {
            tvRefoundDepositionMoney.setVisibility(View.GONE);
            btnDepositOut.setVisibility(View.VISIBLE);
        }
        tvFreezeDeposition.setText(String.valueOf(depositionBean.getFreezeDeposit()));
    }
    
    /**
     * The deposit is redrawn before leftMoney is updated from the commission.
     */
    @Override public void showAccount(UserAccountBean bean) {
        showDeposition(bean.getDepositInfo());
        this.leftMoney = bean.getCommission();
    }
    
    @Override protected int getLayoutId() {
        return R.layout.activity_ensure_money;
    }
}
