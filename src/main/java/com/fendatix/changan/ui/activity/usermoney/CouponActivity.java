/*
 * Runs the screen for buying a cash coupon, with the account balance, a payment method, or both.
 * The screen asks WalletPresenter for the balance (unless the launching intent already carries
 * it), the coupon list and the banners, and the presenter answers through the WalletView methods
 * showAccount, showCoupons and showBanners. updateCommissionUsage turns the balance checkbox and
 * selectedCoupon into remainingMoney. submitPayment sends the order, and showPayResult either
 * hands off to the payment SDK chosen by payType or closes the page when nothing is left to pay.
 * Results come back through a Handler, onActivityResult or a broadcast, and each path reports
 * through presenter.submitPayCallback with bankType taken from the current payType.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.CouponItemBean;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.bean.UserAccountBean;
import com.fendatix.changan.wallet.WalletPresenter;
import com.fendatix.changan.ui.adapter.BannerAdapter;
import com.fendatix.changan.ui.adapter.CouponAdapter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.wallet.view.WalletView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.adapter.internal.BaseSuperAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.List;

/**
 * @desc: 现金券页面
 */
public class CouponActivity extends DkBaseActivity<WalletView, WalletPresenter>
        implements WalletView, View.OnClickListener {
    /**
     * Payment method codes that payType holds; UnionPay uses the literal 3 in onClick,
     * showPayResult and startThirdPartyPay.
     */
    private static final int ALI_PAY_TYPE = 1, WECHAT_PAY_TYPE = 2;

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    @Bind(R.id.flowRgCoupon)
    GridView flowRgCoupon;

    @Bind(R.id.tvCommissionLeftMoney)
    TextView tvCommissionLeftMoney;

    @Bind(R.id.cbCheckCommissionLeftMoney)
    CheckBox cbCheckCommissionLeftMoney;//勾选账户余额

    private double commissionLeftMoney;//账户余额
    private IWXAPI wxApi;
    private PayBean payBean;

    CouponAdapter couponAdapter;

    @Bind(R.id.linearForThirdPay)
    LinearLayout linearForThirdPay;//第三方支付view

    @Bind(R.id.cbAliPay)
    CheckBox cbAliPay;//勾选阿里支付view

    @Bind(R.id.cbWeChatPay)
    CheckBox cbWeChatPay;//勾选微信支付view

    @Bind(R.id.cbUnionPay)
    CheckBox cbUnionPay;//勾选银联支付view

    @Bind(R.id.rvCoupon)
    RecyclerView rvCoupon;//活动banner

    @Bind(R.id.cbUserAgreement)
    CheckBox mCbUserAgreement;

    private PayResultReceiver payResultReceiver;//微信支付结果监听
    /**
     * Part of the coupon amount covered by the balance, between 0 and the coupon amount; only
     * updateCommissionUsage sets it.
     */
    private double usedCommission = 0;//使用账户余额的数量
    List<BannerImageBean> banners;
    /**
     * Coupon being bought; submitPayment refuses to send an order and updateCommissionUsage does
     * nothing while it is null.
     */
    CouponItemBean selectedCoupon;

    //获取待支付的金额(总的值减去使用的余额之后的值)
    private double remainingMoney = 0;

    /**
     * payType = 1:支付宝支付;payType = 2:微信支付;payType = 3:银联支付
     */
    int payType = 1;
    private final String unionPayMode = "00";//银联支付的环境（00表示线上，01表示测试）

    /** Parses the Alipay result that CouponAlipayRunnable sends from its thread. */
    final Handler alipayHandler = new CouponPayResultHandler(this);

    /**
     * Reads the "result" string from each message's Bundle and posts the pay callback only on
     * "success"; any other value than "fail" or "cancel" is ignored without a message.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String result = bundle.get("result").toString();
            if (result.equalsIgnoreCase("success")) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("access_token", GlobalContext.getInstance().getUserToken());
                map.put("bankType", payType);
                map.put("results", true);
                (presenter).submitPayCallback(map);
            } else if (result.equalsIgnoreCase("fail")) {
                CouponActivity.this.toastS( "支付失败!");
            } else if (result.equalsIgnoreCase("cancel")) {
                CouponActivity.this.toastS( "用户取消支付!");
            }

        }
    };

    /**
     * Registers a new CouponDataSetObserver on every call, so each coupon reload adds one more
     * observer to the adapter.
     */
    private void bindCoupons(List<CouponItemBean> coupons) {
        couponAdapter.setCoupons(coupons);
        couponAdapter.registerDataSetObserver(new CouponDataSetObserver(this));
    }

    /**
     * Checks the coupon, then the agreement, and sends nothing if either is missing. "money" is
     * the coupon price, while remainingMoney is built from the coupon amount.
     */
    private void submitPayment() {
        if (selectedCoupon == null) {
            toastS( "没有现金券可购买");
            return;
        }
        if (!mCbUserAgreement.isChecked()) {
            toastS( "请同意并勾选协议");
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("access_token", GlobalContext.getInstance().getUserToken());
        data.put("app", ("android" + GlobalContext.getInstance().getVersionCode()));
        // bankType is sent only when the balance does not cover the whole amount; an order paid
        // fully from the balance carries no bank type.
        if (remainingMoney > 0) {
            data.put("bankType", payType);//支付方式，1表示支付宝支付
        }
        data.put("useBalance", cbCheckCommissionLeftMoney.isChecked());//是否使用余额，true表示使用余额
        //购买类型 1 现金券 , 2 电卡,3 充值
        data.put("bizType", 1);
        data.put("item", selectedCoupon.getItemId());//购买项目
        data.put("money", selectedCoupon.getPrice());//购买价格，单位元
        //支付类型 1 在线, 2 账户,6钱包支付
        data.put("payType", 6);
        presenter.payOrder(data);
    }

    /**
     * The null guard makes repeated WeChat payments reuse one receiver instead of registering it
     * again.
     */
    private void registerPayReceiver() {//监听微信支付结果
        if (payResultReceiver != null) {
            return;
        }
        payResultReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstants.activityDeadAction);
        // Android 13 起传入 RECEIVER_NOT_EXPORTED，只接收本应用发出的广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this runs only after a WeChat payment registered one.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, v -> finish());
        mTitle.setTitle("安行币充值");
        mTitle.setViewLineTitleBottomVisibility(View.GONE);

        cbAliPay.setVisibility(View.VISIBLE);
        cbWeChatPay.setVisibility(View.VISIBLE);
        cbUnionPay.setVisibility(View.VISIBLE);
        couponAdapter = new CouponAdapter(this);
        flowRgCoupon.setAdapter(couponAdapter);

        // When the caller passed the balance through createIntent, it is shown directly and the
        // account request is skipped.
        Intent intent = getIntent();
        UserAccountBean userAccountBean = intent.getParcelableExtra("userAccountBean");
        if (userAccountBean != null) {
            showAccount(userAccountBean);
        } else {
            HashMap<String, Object> data = new HashMap<>();
            data.put("access_token", GlobalContext.getInstance().getUserToken());
            presenter.loadUserAccount(data);
        }
        presenter.loadCoupons();
        presenter.loadBanners();
    }

    /**
     * <p/>
     * 银联等第三方支付成功之后,返回数据的处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only non-empty "pay_result" values are handled; "success" needs "result_data" as well,
        // and that data goes to the server as "results".
        if (!TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
            String result = data.getExtras().getString("pay_result");
            if (result.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String resultData = data.getExtras().getString("result_data");
                    try {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put("access_token", GlobalContext.getInstance().getUserToken());
                        datas.put("results", resultData);
                        datas.put("bankType", payType);
                        presenter.submitPayCallback(datas);
                    } catch (Exception e) {
                    }
                } else {
                    toastS( "未收到支付信息，建议确认是否支付成功");
                }
            } else if (result.equalsIgnoreCase("fail")) {
                toastS( "支付失败");
            } else if (result.equalsIgnoreCase("cancel")) {
                toastS( "您取消了支付");
            }
        }
    }

    @Override
    @OnClick({R.id.btnSubmit, R.id.tvUserAgreement, R.id.cbWeChatPay, R.id.cbAliPay, R.id.cbUnionPay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                submitPayment();
                break;
            // A checkbox toggles itself before this runs, so selectPayMethod re-checks the clicked
            // one; clicking the selected method again leaves it selected.
            case R.id.cbAliPay:
                selectPayMethod(cbAliPay);
                payType = ALI_PAY_TYPE;
                break;
            case R.id.cbWeChatPay:
                selectPayMethod(cbWeChatPay);
                payType = WECHAT_PAY_TYPE;
                break;
            case R.id.cbUnionPay:
                selectPayMethod(cbUnionPay);
                payType = 3;
                break;
            case R.id.tvUserAgreement:
                presenter.loadAgreement();
                break;
        }
    }

    /**
     * <p/>
     * 启动现金券页面
     *
     * @param userAccountBean 用户余额信息数据
     */
    public static Intent createIntent(UserAccountBean userAccountBean) {
        // The extra key must match the one init reads back.
        Intent intent = new Intent(GlobalContext.getInstance(), CouponActivity.class);
        intent.putExtra("userAccountBean", userAccountBean);
        return intent;
    }

    @Override
    public void showAccount(UserAccountBean bean) {
        commissionLeftMoney = bean.getCommission();
        tvCommissionLeftMoney.setText("余额¥" + commissionLeftMoney);
        // The balance checkbox gets enabled and gets its listener only for a positive balance, so
        // a zero balance cannot be applied.
        if (commissionLeftMoney > 0) {
            cbCheckCommissionLeftMoney.setEnabled(true);
            cbCheckCommissionLeftMoney.setOnCheckedChangeListener(new CouponCommissionCheckListener(this));
        }
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void showCoupons(List<CouponItemBean> data) {
        bindCoupons(data);
        // Preselects the second coupon when there are two or more; for example, 3 coupons give
        // position 1, while 1 coupon, an empty list or null give 0. The recalculation then picks
        // up the current state of the balance checkbox.
        couponAdapter.setSelectedPosition(data == null || data.size() <= 1 ? 0 : 1);
        updateCommissionUsage(cbCheckCommissionLeftMoney.isChecked());
    }

    @Override
    public void showBanners(List<BannerImageBean> banners) {
        // An empty or null list hides the banner area and keeps the earlier banners field
        // unchanged.
        if (banners == null || banners.isEmpty()) {
            rvCoupon.setVisibility(View.GONE);
        } else {
            this.banners = banners;
            rvCoupon.setVisibility(View.VISIBLE);
            BaseSuperAdapter<BannerImageBean> adapter = new BannerAdapter(this, banners,
                    R.layout.recycler_item_user_active);
            adapter.setOnItemClickListener(new CouponBannerItemClickListener(this));
            rvCoupon.setLayoutManager(new LinearLayoutManager(this));
            rvCoupon.setAdapter(adapter);
        }
    }

    /**
     * The receiver is registered before the request is sent, so the broadcast carrying the result
     * has a listener when it arrives. Each PayReq field is copied from the server-signed PayBean.
     */
    public void startWeChatPay(PayBean payBean) {
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");//注册appid
        registerPayReceiver();//启动监听器
        this.payBean = payBean;
        PayReq req = new PayReq();
        req.appId = this.payBean.getAppid();
        req.partnerId = this.payBean.getPartnerid();
        req.prepayId = this.payBean.getPrepayid();
        req.nonceStr = this.payBean.getNoncestr();
        req.timeStamp = this.payBean.getTimestamp();
        req.packageValue = this.payBean.getPackageStr();
        req.sign = this.payBean.getSign();
        toastS( "正在调起微信支付...");
        wxApi.sendReq(req);
    }


    /**
     * dp和像素转换
     */
    public int dpToPx(Context context, float dpValue) {

        // Multiplies by scaledDensity and adds 0.5 before truncating, which rounds to the nearest
        // pixel; 10 at a scale of 2.75 gives 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;

        return (int) (dpValue * scale + 0.5f);

    }

    /**
     * 控制cb单选
     */
    private void selectPayMethod(CheckBox cbCheckBox) {
        // Clearing all three checkboxes and then checking one keeps exactly one method selected.
        cbAliPay.setChecked(false);
        cbWeChatPay.setChecked(false);
        cbUnionPay.setChecked(false);
        cbCheckBox.setChecked(true);
    }

    /**
     * Update the amount of commission when user chooses to use or not. Until a coupon is
     * selected there is nothing to pay; the coupon list's observer calls this again once one is.
     *
     * @param isChecked Whether the commission is used
     */
    final void updateCommissionUsage(boolean isChecked) {
        if (selectedCoupon == null) {
            return;
        }
        // For example, with a balance of 30 and a coupon amount of 50, usedCommission is 30, the
        // third-party options stay visible and remainingMoney is 20. With a balance of 80,
        // usedCommission is 50, the options are hidden and remainingMoney is 0.
        if (isChecked) {
            if (commissionLeftMoney >= selectedCoupon.getAmount()) {
                usedCommission = selectedCoupon.getAmount();
                linearForThirdPay.setVisibility(View.GONE);
            } else {
                usedCommission = commissionLeftMoney;
                linearForThirdPay.setVisibility(View.VISIBLE);
            }
            cbCheckCommissionLeftMoney.setText("-¥" + usedCommission);
        } else {
            usedCommission = 0;
            cbCheckCommissionLeftMoney.setText(" ");
            linearForThirdPay.setVisibility(View.VISIBLE);
        }
        // Never negative, since usedCommission is at most the amount; showPayResult and
        // submitPayment both branch on whether it is above zero.
        remainingMoney = selectedCoupon.getAmount() - usedCommission;
    }

    @Override
    public void showSignParams(HashMap<String, String> data) {
        // Expects the presenter's map to hold "title" and "content" for the agreement page.
        Intent intent = BaseWebActivity.newContentIntent(data.get("title").toString(),
                null, data.get("content").toString());
        startActivity(intent);
    }

    @Override
    public void showPayResult(PayBean payBean) {
        /**
         * 金额不为0,走支付流程;否则直接关闭页面
         */
        if (remainingMoney > 0) {
            // Each method reads its own field from the order response: urlData for payType 1, tn
            // for payType 3, and the whole bean for WeChat. Any other payType value starts
            // nothing.
            switch (payType) {
                case ALI_PAY_TYPE:
                    startThirdPartyPay(payBean.getUrlData());
                    break;
                case WECHAT_PAY_TYPE:
                    startWeChatPay(payBean);
                    break;
                case 3://云闪付
                    startThirdPartyPay(payBean.getTn());
                    break;
            }
        } else {
            finish();
        }
    }

    /**
     * 执行支付宝支付或银联云闪付
     */
    private void startThirdPartyPay(String payInfo) {
        // Runs the Alipay runnable on its own thread; the result comes back through alipayHandler.
        // UnionPay opens its own screen and reports through onActivityResult.
        if (payType == 1) {//支付宝
            CouponAlipayRunnable alipayRunnable = new CouponAlipayRunnable(this, payInfo);
            Thread payThread = new Thread(alipayRunnable);
            payThread.start();
        } else if (payType == 3) {//云闪付
            UPPayAssistEx.startPay(this, null, null, payInfo, unionPayMode);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    /**
     * 监听支付结果的广播
     * <p/>
     * Callback after the payment result.
     * When the receiver observe a result code 0, do the pay-callback.
     */
    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (TextUtils.isEmpty(intent.getStringExtra("code"))) {
                return;
            }
            // bankType is the payType at the moment the broadcast arrives, so changing the method
            // afterwards would change what is reported.
            if (intent.getStringExtra("code").equals("0")) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("access_token", GlobalContext.getInstance().getUserToken());
                data.put("results", true);
                data.put("bankType", payType);
                presenter.submitPayCallback(data);
            }
        }
    }
}
