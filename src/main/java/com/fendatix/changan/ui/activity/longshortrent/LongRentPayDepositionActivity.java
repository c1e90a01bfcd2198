/*
 * Collects the deposit for a long-term rental order, then moves on to the rent payment screen. The
 * caller passes the deposit, the available balance, the order id, a map bean and the rent days
 * through createPayIntent, and init reads them back to draw the amounts. Tapping a checkbox sets
 * payWay and redraws the totals. The pay button sends a request to the presenter, which answers
 * through displayPayInfo, where payWay chooses the payment SDK. UnionPay results come back in
 * onActivityResult and WeChat results through a broadcast receiver; both are reported to the
 * presenter, and onPaySuccess closes this screen.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.MyMapBean;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.longrent.presenter.PaymentPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.longrent.LongRentPaymentView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.support.EventBusHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;

public class LongRentPayDepositionActivity extends DkBaseActivity<LongRentPaymentView,PaymentPresenter> implements View.OnClickListener ,LongRentPaymentView{
    private static final int ALI_PAY_TYPE = 1 ;
    private static final int WE_CHAT_PAY_TYPE = 2 ;
    private final String unionPayMode = "00";//银联发布模式
    @Bind(R.id.view_title) CustomTitleView mTitle;                            //标题
    @Bind(R.id.tvLongRentOrderDepositionMoney) TextView tvLongRentOrderDepositionMoney;

    @Bind(R.id.tvDepositionNeedAndBalance) TextView tvDepositionNeedAndBalance;//需缴纳保证金
    @Bind(R.id.tvLongRentOrderNeedPay) TextView tvLongRentOrderNeedPay;         //租金总额
    @Bind(R.id.cbAliPay) CheckBox cbAliPay;                              //支付宝选择
    @Bind(R.id.cbWeChatPay) CheckBox cbWeChatPay;//微信选择
    @Bind(R.id.cbUnionPay) CheckBox cbUnionPay;//银联
    @Bind(R.id.linearUnionPrePay) LinearLayout linearUnionPrePay;
    @Bind(R.id.cbUnionPrePay) CheckBox cbUnionPrePay;                       //银联预授权
    @Bind(R.id.tvLongRentPreUnionTip) TextView tvLongRentPreUnionTip;
    @Bind(R.id.btnSurePay) Button btnSurePay;                              //确认支付
    /**
     * The amount charged for ways 1 to 3 is deposit minus depositAvailable. For example, 3000 and
     * 500 give 2500; pre-authorization (way 4) shows and sends the full deposit.
     */
    private double deposit;
    private double depositAvailable ;
    private long longRentOrderId;
    private MyMapBean myMapBean;
    private PayResultReceiver payResultReceiver;
    private IWXAPI wxApi;
    private PayBean payBean;
    /**
     * Codes used here are 1 Alipay, 2 WeChat, 3 UnionPay and 4 UnionPay pre-authorization.
     * displayPayInfo, onActivityResult and the receiver all read this value, so it must not change
     * between submitting and the SDK callback. It starts at 1, so pressing pay before tapping any
     * checkbox sends an Alipay request.
     */
    int payWay = 1;//支付方式，1为支付宝，2为微信，默认为1
    private int rentDays;//租赁天数
    /**
     * The extra keys must match the ones read in init. The map bean is read back with
     * getSerializableExtra, and the intent is built from the application context.
     */
    public static Intent createPayIntent(double deposition, double depositAvailable , long longRentOrderId , MyMapBean myMapBean, int rentDays){//创建intent
        Intent intent = new Intent(GlobalContext.getInstance(),LongRentPayDepositionActivity.class);
        intent.putExtra("deposition",deposition);
        intent.putExtra("depositAvailable", depositAvailable);
        intent.putExtra("longRentOrderId",longRentOrderId);
        intent.putExtra("myMapBean",myMapBean);
        intent.putExtra("rentDays",rentDays);
        return intent;
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    private void refreshDepositViewsWithBalance() {//刷新押金相关view
        // Double arithmetic joined to a string keeps the decimal point, so 3000.0 minus 500.0 is
        // shown as "2500.0元".
        tvLongRentOrderDepositionMoney.setText(deposit - depositAvailable + "元");
        tvDepositionNeedAndBalance.setText("需缴纳押金" + deposit + "元，余额已抵扣" + depositAvailable + "元");
        tvDepositionNeedAndBalance.setVisibility(View.VISIBLE);
        tvLongRentPreUnionTip.setVisibility(View.GONE);
        btnSurePay.setText("支付  " + (deposit - depositAvailable) + "元");
    }

    private void refreshDepositViewsUnionPrePay() {
        tvLongRentOrderDepositionMoney.setText(deposit + "元");
        // INVISIBLE rather than GONE keeps the balance line's space, so the layout does not shift
        // when switching methods.
        tvDepositionNeedAndBalance.setVisibility(View.INVISIBLE);
        btnSurePay.setText("支付  " + deposit + "元");
        tvLongRentPreUnionTip.setVisibility(View.VISIBLE);
    }

    @OnClick(value = {R.id.btnSurePay,R.id.cbAliPay,R.id.cbWeChatPay,R.id.cbUnionPay,R.id.cbUnionPrePay})
    @Override
    public void onClick(View v) {
        // Each checkbox case sets payWay, makes its box the only checked one, and redraws the
        // amounts. Pre-authorization uses the full-deposit view because no balance is deducted for
        // it.
        switch(v.getId()){
            case R.id.btnSurePay:
                submitPay();
                break;
            case R.id.cbUnionPrePay:
                payWay = 4;
                selectPayMethod(cbUnionPrePay);
                refreshDepositViewsUnionPrePay();
                break;
            case  R.id.cbAliPay:
                payWay = ALI_PAY_TYPE;
                selectPayMethod(cbAliPay);
                refreshDepositViewsWithBalance();
                break;
            case R.id.cbWeChatPay:
                payWay = WE_CHAT_PAY_TYPE;
                selectPayMethod(cbWeChatPay);
                refreshDepositViewsWithBalance();
                break;
            case R.id.cbUnionPay:
                payWay = 3;
                selectPayMethod(cbUnionPay);
                refreshDepositViewsWithBalance();
                break;
        }
    }

    private void submitPay() {
        // Pre-authorization sends the full deposit and the order id to loadRefund. The other ways
        // send deposit minus balance as money, with bankType set to payWay and bizType 3. Either
        // response is expected to reach displayPayInfo.
        if (payWay == 4) {
            HashMap<String ,Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("deposit",deposit);
            params.put("payType", 3);
            params.put("payWay", payWay);
            params.put("orderId", longRentOrderId);
            presenter.loadRefund(params);
        } else {
            HashMap<String , Object> params = new HashMap<>();
            params.put("access_token",GlobalContext.getInstance().getUserToken());
            params.put("app", "android"+GlobalContext.getVersionCode());
            params.put("bankType", payWay);
            params.put("bizType",3);
            params.put("money", deposit - depositAvailable);
            params.put("payType", 2);
            presenter.loadPayCallBack(params);
        }
    }

    private void initPayViews() {
        // The UnionPay and pre-authorization rows are hidden here, so at start only ways 1 and 2
        // can be picked on screen.
        cbAliPay.setVisibility(View.VISIBLE);
        cbWeChatPay.setVisibility(View.VISIBLE);
        cbUnionPay.setVisibility(View.GONE);
        linearUnionPrePay.setVisibility(View.GONE);
        refreshDepositViewsWithBalance();
        // myMapBean must be non-null by this point, or this line throws; init sets it just before
        // calling here.
        tvLongRentOrderNeedPay.setText(myMapBean.getMap().get("totalAmount")+"元");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("支付");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback,new LongRentPayDepositionBackListener(this));
        // Each missing extra falls back to zero, so a bare intent shows 0.0元 amounts.
        deposit = getIntent().getDoubleExtra("deposition",0.0);
        depositAvailable = getIntent().getDoubleExtra("depositAvailable", 0.0);
        longRentOrderId = getIntent().getLongExtra("longRentOrderId",0);
        rentDays = getIntent().getIntExtra("rentDays",0);
        myMapBean = (MyMapBean) getIntent().getSerializableExtra("myMapBean");
        // This call must stay last because it reads the fields filled in above.
        initPayViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_rent_pay_deposition;
    }
    @Override
    public void onPaySuccess() {
        //押金支付成功，通知结束租赁订单详情页面
        EventBusHelper.post("finishLongRentOrderDetailActivity");
        //跳转租赁支付页面
        startActivity(LongRentPayActivity.createSecondPayIntent(true, deposit, myMapBean));
        finish();
    }

    private void selectPayMethod(CheckBox cb) {
        // All four boxes are cleared first so that exactly one stays checked, acting like a radio
        // group.
        cbAliPay.setChecked(false);
        cbWeChatPay.setChecked(false);
        cbUnionPay.setChecked(false);
        cbUnionPrePay.setChecked(false);
        cb.setChecked(true);
    }

    @Override
    public void displayPayInfo(PayBean bean) {
        // The method is picked from payWay as it stands when the response arrives. Ways 1 and 3 go
        // through launchAlipayOrUnionPay with urlData or tn respectively, and way 4 passes tn
        // straight to UnionPay.
        switch (payWay){//判断支付类型进行支付
            case ALI_PAY_TYPE:
                launchAlipayOrUnionPay(bean.getUrlData());
                break;
            case WE_CHAT_PAY_TYPE:
                startWeChatPay(bean);
                break;
            case 4:
                startUnionPay(bean.getTn());
                break;
            case 3:
                launchAlipayOrUnionPay(bean.getTn());
                break;
            default:
                break;
        }
    }

    private void launchAlipayOrUnionPay(String data) {
        if (payWay == ALI_PAY_TYPE) {
            // The Alipay call runs on a new thread instead of the UI thread.
            Runnable payRun = new PayDepositRunnable(this, data);//支付宝支付
            Thread payThread = new Thread(payRun);
            payThread.start();
        } else if (payWay == 3) {
            startUnionPay(data);//银联支付
        }
    }

    private void startUnionPay(String data) {//银联支付
        UPPayAssistEx.startPay(LongRentPayDepositionActivity.this, null, null, data, unionPayMode);
    }

    Handler mHandler = new PayResultHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UnionPay reports through the pay_result extra. A null intent or an empty result is
        // ignored without any message.
        if(data ==null || TextUtils.isEmpty(data.getExtras().getString("pay_result"))){
            return ;
        }
        String result = data.getExtras().getString("pay_result");
        if(result.equalsIgnoreCase("success")){//代表支付成功
            // A success without result_data cannot be reported to the server, so the user is asked
            // to check the payment themselves.
            if(!data.hasExtra("result_data")) {
                toastS("未收到支付信息，建议确认是否支付成功");
                return;
            }
            String resultData = data.getExtras().getString("result_data");
            try {
                // Pre-authorization results go to loadCommonResult with payWay, and UnionPay
                // results go to loadPayment with bankType. For any other payWay, a success here
                // sends nothing.
                if (payWay == 4) {
                    HashMap<String , Object> params = new HashMap<>();
                    params.put("access_token", GlobalContext.getInstance().getUserToken());
                    params.put("payWay",payWay);
                    params.put("results", resultData);
                    presenter.loadCommonResult(params);
                }else if(payWay == 3){//银联支付
                    HashMap<String , Object> params = new HashMap<>();
                    params.put("access_token", GlobalContext.getInstance().getUserToken());
                    params.put("results", resultData);
                    params.put("bankType",payWay);
                    presenter.loadPayment(params);
                }
            }catch(Exception ex){

            }
        }else if(result.equalsIgnoreCase("fail")){//支付失败
            toastS("支付失败");
        }else if(result.equalsIgnoreCase("cancel")){//支付取消
            toastS("您取消了支付");
        }
    }

    /**
     * 微信官方支付
     */
    public void startWeChatPay(PayBean bean){
        // The receiver is registered before sendReq so a result broadcast is not missed. Each call
        // creates and registers the API again, while the receiver guard keeps it to a single
        // registration.
        wxApi = WXAPIFactory.createWXAPI(this,null);//支付API
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        registerPayResultReceiver();
        this.payBean = bean;
        PayReq req = new PayReq();//支付请求对象
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp =  payBean.getTimestamp();
        req.packageValue =  payBean.getPackageStr();
        req.sign =  payBean.getSign();
        toastS("正在调起微信支付...");
        wxApi.sendReq(req);//在这里创建对象进行调用微信支付
    }
    private class PayResultReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the code "0" triggers a server report; any other code is dropped without
            // feedback to the user.
            if(intent ==null || TextUtils.isEmpty(intent.getStringExtra("code")) ) return ;
            if(intent.getStringExtra("code").equals("0")){//微信支付成功
                HashMap<String , Object> params = new HashMap<>();
                params.put("access_token", GlobalContext.getInstance().getUserToken());
                // The literal true is sent as results in place of SDK result data, with payWay as
                // bankType.
                params.put("results", true);
                params.put("bankType",payWay);
                presenter.loadPayment(params);
            }
        }
    }

    /**
     * 微信广播注册
     */
    private void registerPayResultReceiver() {
        // A second WeChat attempt reuses the existing receiver instead of registering a duplicate.
        if (payResultReceiver != null) {
            return;
        }
        payResultReceiver = new PayResultReceiver();
        IntentFilter itFilter = new IntentFilter();
        // The receiver listens only for the action held in AppConstants.activityDeadAction.
        itFilter.addAction(AppConstants.activityDeadAction);
        // Android 13 起传入 RECEIVER_NOT_EXPORTED，只接收本应用发出的广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, itFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, itFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only after a WeChat payment was started, so the null check avoids
        // unregistering one that was never registered.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

}
