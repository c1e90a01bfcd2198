/*
 * Runs in-app payment for pay items shown in a two-tab pager of unpaid and paid orders. An
 * event-bus message supplies the chosen pay item and bank type, requestPayment sends them to the
 * presenter, and the presenter answers through showPayInfo, which starts the matching payment SDK.
 * The result comes back through a broadcast (WeChat) or onActivityResult (the UPPayAssistEx path),
 * and both forward it to submitPayResult. When the presenter reports onPayFinished, a refresh
 * event is posted to the fragments. The field bankType is shared by every step, so it must be set
 * before the request and left unchanged until the result is submitted.
 */
package com.fendatix.changan.ui.activity.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.bean.PayItemBankTypeAndMessageForEventBus;
import com.fendatix.changan.bean.PayItemBean;
import com.fendatix.changan.payment.PaymentPresenter;
import com.fendatix.changan.payment2.PayResultView;
import com.fendatix.changan.rxapp.DkBaseFragmentActivity;
import com.fendatix.changan.ui.adapter.OrderPagerAdapter;
import com.fendatix.changan.ui.fragment.PayItemFragment;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.support.EventBusHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayedItemActivity
        extends DkBaseFragmentActivity<PayResultView, PaymentPresenter>
        implements PayResultView {


    @Bind(R.id.rgMainTab)
    RadioGroup rgMainTab;
    @Bind(R.id.rbCompletedOrder)
    RadioButton rbCompletedOrder;
    @Bind(R.id.rbNotCompleteOrder)
    RadioButton rbNotCompleteOrder;

    private PayBean payBean;
    private IWXAPI wxApi;
    private static final int ALI_PAY_TYPE = 0x01;
    private static final int WECHAT_PAY_TYPE = 0x02;
    /**
     * Starts as ALI_PAY_TYPE; it is overwritten by each event-bus message and read again when pay
     * info and results arrive.
     */
    private int bankType = ALI_PAY_TYPE;
    /**
     * Created lazily by registerPayReceiver and stays registered until onDestroy, so at most one
     * instance is ever registered.
     */
    private PayResultReceiver payResultReceiver;
    private PayItemBean payItem;
    private final String unionPayMode = "00";

    @Bind(R.id.view_title)
    CustomTitleView title;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    private class PayResultReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores intents without a "code" extra. This also protects the equals call below
            // from a null string.
            if (intent == null || TextUtils.isEmpty(intent.getStringExtra("code"))) {
                return;
            }
            // Only code "0" is reported, with the literal "true" as the result; any other code is
            // dropped without feedback.
            if (intent.getStringExtra("code").equals("0")) {
                submitPayResult("true");
            }

        }
    }


    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), PayedItemActivity.class);
    }


    /**
     * Relies on payItem having been set by finishThisActivity; the event handler returns early on
     * a null item, so this is not reached with null.
     */
    private void requestPayment() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("access_token", GlobalContext.getInstance().getUserToken());
        data.put("app", "android" + GlobalContext.getVersionCode());
        data.put("bankType", bankType);
        data.put("bizType", payItem.getBizType());
        data.put("money", payItem.getAmount());
        // payType is sent as the fixed value 7 for every bank type; only bankType varies between
        // channels.
        data.put("payType", 7);
        data.put("extendData", payItem.getRecordId());

        presenter.pay(data);
    }


    /**
     * Returning early on a second WeChat payment avoids registering the same receiver twice.
     */
    private void registerPayReceiver() {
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
        // The receiver is only registered after a WeChat payment has been started, so this check
        // avoids unregistering one that was never registered.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    /**
     * WECHAT_PAY_TYPE has no case here because showPayInfo sends it to startWeChatPay; any other
     * value falls through and does nothing.
     */
    private void startPaymentByBankType(String data) {
        switch (bankType) {
            case ALI_PAY_TYPE:
                AlipayPayRunnable aliPayRunnable =
                        new AlipayPayRunnable(this, data);
                // The Alipay runnable is started on a new thread rather than on the UI thread.
                new Thread(aliPayRunnable).start();

                break;

            case 0x03:
                // Here data is the tn from showPayInfo. The result returns to onActivityResult.
                UPPayAssistEx.startPay(this, null, null, data, unionPayMode);
                break;

        }

    }

    /**
     * 支付完成之后提交支付结果
     */
    final void submitPayResult(final String results) {
        // results holds different content per channel: "true" from the WeChat broadcast, or the
        // result_data extra from onActivityResult. bankType is sent along so the request names the
        // channel used.
        HashMap<String, Object> data = new HashMap<>();
        data.put("access_token", GlobalContext.getInstance().getUserToken());
        data.put("results", results);
        data.put("bankType", bankType);
        presenter.recharge(data);
    }


    /**
     * 获取支付完成的订单列表
     */
    public PayItemFragment getCompletedOrderFragment() {
        // Reuses a fragment already attached under the class-name tag; otherwise it builds a new
        // one with argument 2.
        PayItemFragment fragment = (PayItemFragment) getSupportFragmentManager().findFragmentByTag(PayItemFragment.class.getName());
        return fragment != null ? fragment : PayItemFragment.newInstance(2);
    }

    /**
     * 获得未支付完成的订单
     */
    public PayItemFragment getNotCompleteOrderFragment() {
        PayItemFragment fragment = (PayItemFragment) getSupportFragmentManager().findFragmentByTag(PayItemFragment.class.getName());
        return fragment != null ? fragment : PayItemFragment.newInstance(1);
    }


    public void startWeChatPay(PayBean payBean) {
        // A new IWXAPI is created and registered on every call, and the result is kept in wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The receiver is registered before sendReq so that the result broadcast can be received
        // when it arrives.
        registerPayReceiver();
        this.payBean = payBean;
        PayReq req = new PayReq();
        req.appId = this.payBean.getAppid();
        req.partnerId = this.payBean.getPartnerid();
        req.prepayId = this.payBean.getPrepayid();
        req.nonceStr = this.payBean.getNoncestr();
        req.timeStamp = this.payBean.getTimestamp();
        req.packageValue = this.payBean.getPackageStr();
        req.sign = this.payBean.getSign();
        getRxContext().toastL("正在调起微信支付...");
        wxApi.sendReq(req);


    }

    /**
     * 收到所选的支付方式后发起支付请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(PayItemBankTypeAndMessageForEventBus bean) {
        // Ignores empty messages so requestPayment never runs without a pay item.
        if (bean == null || bean.getPayItemBean() == null) return;
        payItem = bean.getPayItemBean();
        // Must be assigned before requestPayment: showPayInfo later switches on this same field to
        // choose the SDK.
        bankType = bean.getBankType();
        requestPayment();
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        title.setLeftButtonIcon(R.mipmap.icon_newback, new TitleBackListener(this));
        title.setTitle("  ");
        List<Fragment> fragmentList = new ArrayList<>();
        // Page order is fixed: index 0 holds the unpaid list (argument 1) and index 1 the
        // completed list (argument 2). The tab listeners rely on these positions.
        fragmentList.add(getNotCompleteOrderFragment());
        fragmentList.add(getCompletedOrderFragment());
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new PayedPageChangeListener(this));
        // The radio group and the pager are kept in step by two listeners, and the first tab is
        // then toggled so the unpaid page is selected at start.
        rgMainTab.setOnCheckedChangeListener(new PayedTabCheckListener(this));
        ((RadioButton) rgMainTab.getChildAt(0)).toggle();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_payed_item;
    }


    @Override
    public void onPayFinished() {
        // The fragments listen for the string "refreshPayItemFragment" and reload their lists.
        EventBusHelper.post("refreshPayItemFragment");

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored. The pay_result extra is then compared without
        // regard to case: "success" submits result_data, "fail" and "cancel" only show a toast,
        // and any other value is ignored.
        if (data == null) return;
        String payResult = data.getExtras().getString("pay_result");
        if (TextUtils.isEmpty(payResult)) return;
        if (payResult.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String payData = data.getExtras().getString("result_data");
                try {
                    submitPayResult(payData);
                } catch (Exception e) {

                }
            } else {
                // Success was reported but no result_data came with it, so nothing is submitted
                // and the user is asked to confirm the payment.
                getRxContext().toastL("未收到支付信息，建议确认是否支付成功");
            }
        } else if (payResult.equalsIgnoreCase("fail")) {
            getRxContext().toastL("支付失败");
        } else if (payResult.equalsIgnoreCase("cancel")) {
            getRxContext().toastL("您取消了支付");
        }
    }

    Handler mHandler = new PayResultHandler2(this);

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    @Override
    public void showPayInfo(PayBean bean) {
        // For example, with bankType 0x03 the bean's tn is passed on; with ALI_PAY_TYPE its
        // urlData is passed on. WeChat uses the whole bean for its PayReq fields.
        switch (bankType) {
            case ALI_PAY_TYPE:
                startPaymentByBankType(bean.getUrlData());
                break;
            case WECHAT_PAY_TYPE:
                startWeChatPay(bean);
                break;
            case 0x03:
                startPaymentByBankType(bean.getTn());
                break;
        }
    }


}
