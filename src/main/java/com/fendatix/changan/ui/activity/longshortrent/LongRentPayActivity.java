/*
 * Runs the payment screen for a long-rent order: the launching intent decides which payment
 * options and amounts are shown, checkbox taps record the chosen method in payWay, and the pay
 * button sends the order map to PayConfirmPresenter.loadPayDetail. The returned PayBean arrives in
 * displayPayResult, which starts Alipay on a worker thread, UnionPay through UPPayAssistEx, or
 * WeChat through IWXAPI. UnionPay results come back in onActivityResult, and WeChat results come
 * back through a broadcast receiver. Both paths report success with presenter.confirmPay. payWay
 * is shared state read again when a result arrives, so the method sent for confirmation is the one
 * selected at that moment.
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
import com.fendatix.changan.bean.WxPayBean;
import com.fendatix.changan.longrent.presenter.PayConfirmPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.longrent.LongRentPayResultView;
import com.fendatix.changan.widget.CustomTitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;

/**
 * 长租订单 支付 界面
 */
public class LongRentPayActivity extends
    DkBaseActivity<LongRentPayResultView, PayConfirmPresenter> implements
    View.OnClickListener, LongRentPayResultView {

  @Bind(R.id.view_title) CustomTitleView mTitle;
  @Bind(R.id.linearPayStep) LinearLayout linearPayStep;//分两步支付布局
  @Bind(R.id.tvLongRentOrderDepositionMoney) TextView tvLongRentOrderDepositionMoney;//保证金

  @Bind(R.id.tvDepositionNeedAndBalance) TextView tvDepositionNeedAndBalance;//还需支付保证金
  @Bind(R.id.tvLongRentOrderNeedPay) TextView tvLongRentOrderNeedPay;//应付款
  @Bind(R.id.linearUnionPrePay) LinearLayout linearUnionPrePay;//银联预授权
  @Bind(R.id.cbAliPay) CheckBox cbAliPay;//支付宝
  @Bind(R.id.cbWeChatPay) CheckBox cbWeChatPay;//微信支付
  @Bind(R.id.cbUnionPay) CheckBox cbUnionPay;//银联支付
  @Bind(R.id.cbUnionPrePay) CheckBox cbUnionPrePay;//银联预授权
  @Bind(R.id.btnSurePay) Button btnSurePay;//确认支付按钮
  private MyMapBean myMapBean;
  /**
   * Method codes used throughout: 1 Alipay, 2 WeChat, 3 UnionPay, 4 UnionPay pre-authorisation; 3
   * and 4 appear only as literals.
   */
  int payWay = PAY_ALI;//默认为支付宝
  private IWXAPI wxApi;

  private static final int PAY_ALI = 1;// 支付宝
  private static final int PAY_WECHAT = 2; // 微信支付
  // 银联控件运行模式
  private final String unionPayMode = "00";

  /**
   * Set by startWeChatPay so the receiver can later read csaId; it is null until the WeChat path
   * has run once.
   */
  private WxPayBean wxPayBean;

  @Override protected int getLayoutId() {
    return R.layout.activity_long_rent_pay;
  }

  @Override protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    mTitle.setTitle("支付");
    mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new LongRentPayBackListener(this));
    // The three factory methods below produce three intent shapes: createSecondPayIntent sets
    // isSecondPay and deposition, createUnionPrePayIntent sets onlyUnionPrePay, and createIntent
    // sets neither, so it lands in the normal branch with Alipay preselected.
    boolean isSecondPay = getIntent().getBooleanExtra("isSecondPay", false);
    double deposition = getIntent().getDoubleExtra("deposition", 0);
    myMapBean = (MyMapBean) getIntent().getSerializableExtra("myMapBean");
    if (isSecondPay) {
      linearPayStep.setVisibility(View.VISIBLE);
      cbAliPay.setVisibility(View.VISIBLE);
      cbWeChatPay.setVisibility(View.VISIBLE);
      cbUnionPay.setVisibility(View.VISIBLE);
      linearUnionPrePay.setVisibility(View.GONE);
      // Plain double concatenation, so a deposit of 500 shows as "500.0元".
      tvLongRentOrderDepositionMoney.setText(deposition + "元");
      tvLongRentOrderNeedPay.setText(myMapBean.getMap().get("totalAmount") + "元");
    } else {
      linearPayStep.setVisibility(View.GONE);
      boolean onlyUnionPrePay = getIntent().getBooleanExtra("onlyUnionPrePay", false);
      // Only the pre-authorisation row is visible; payWay is preset to 4, so pressing the button
      // without tapping anything pays by pre-authorisation.
      if (onlyUnionPrePay) {//仅显示银联预授权支付
        payWay = 4;
        selectCheckBox(cbAliPay);
        cbAliPay.setVisibility(View.GONE);
        cbWeChatPay.setVisibility(View.GONE);
        cbUnionPay.setVisibility(View.GONE);
        linearUnionPrePay.setVisibility(View.VISIBLE);
      } else {
        payWay = PAY_ALI;
        selectCheckBox(cbAliPay);
        cbAliPay.setVisibility(View.VISIBLE);
        cbWeChatPay.setVisibility(View.VISIBLE);
        cbUnionPay.setVisibility(View.VISIBLE);
        linearUnionPrePay.setVisibility(View.GONE);
      }
    }
    // myMapBean must be present and contain totalAmount, otherwise this line throws; every factory
    // method puts it in the intent.
    btnSurePay.setText("支付" + "  " + myMapBean.getMap().get("totalAmount") + "元");

  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    /*************************
     * 处理银联手机支付控件返回的支付结果
     ************************/
    if (data == null || TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
      return;
    }
    String payResult = data.getExtras().getString("pay_result");
    // Only a success that carries result_data is confirmed with the server, together with the
    // token and the current payWay; fail and cancel only show a toast.
    if (payResult.equalsIgnoreCase("success")) {
      if (data.hasExtra("result_data")) {
        String result = data.getExtras().getString("result_data");
        try {
          HashMap<String, Object> hashMap = new HashMap<>();
          hashMap.put("access_token", GlobalContext.getInstance().getUserToken());
          hashMap.put("payWay", payWay);
          hashMap.put("results", result);
          presenter.confirmPay(hashMap);
        } catch (Exception e) {
        }
      } else {
        // 未收到支付结果数据
        toastL("未收到支付信息，建议确认是否支付成功");
      }
    } else if (payResult.equalsIgnoreCase("fail")) {
      toastL("支付失败");
    } else if (payResult.equalsIgnoreCase("cancel")) {
      toastL("您取消了支付");
    }
  }

  @OnClick({ R.id.btnSurePay, R.id.cbAliPay, R.id.cbUnionPay, R.id.cbWeChatPay, R.id.cbUnionPrePay })
  @Override public void onClick(View v) {
    // The pay button and all four checkboxes share this handler; checkbox taps only change payWay
    // and the visual selection, and no request is sent until the button is pressed.
    switch (v.getId()) {
      case R.id.btnSurePay://确认支付（直接支付/二次支付）
        requestPayment();
        break;
      case R.id.cbAliPay:
        payWay = PAY_ALI;
        selectCheckBox(cbAliPay);
        break;
      case R.id.cbWeChatPay://微信
        payWay = PAY_WECHAT;
        selectCheckBox(cbWeChatPay);
        break;
      case R.id.cbUnionPay://银联
        payWay = 3;
        selectCheckBox(cbUnionPay);
        break;
      case R.id.cbUnionPrePay:
        payWay = 4;
        selectCheckBox(cbUnionPrePay);
        break;
    }
  }

  /**
   * Clears all four boxes and then checks one, so exactly one box is checked after every call,
   * whether or not it is visible.
   */
  private void selectCheckBox(CheckBox checkBox) {
    cbAliPay.setChecked(false);
    cbWeChatPay.setChecked(false);
    cbUnionPay.setChecked(false);
    cbUnionPrePay.setChecked(false);
    checkBox.setChecked(true);
  }

  /**
   * 直接支付
   * 二次支付
   */
  private void requestPayment() {
    // Reads the map again from the intent extra instead of the myMapBean field, then adds payWay
    // and payType 1; repeated presses overwrite the same keys rather than adding new ones.
    HashMap<String, Object> map =
        (HashMap<String, Object>) ((MyMapBean) getIntent().getSerializableExtra("myMapBean")).getMap();
    map.put("payWay", payWay);
    map.put("payType", 1);
    presenter.loadPayDetail(map);
  }

  @Override protected PayConfirmPresenter createPresenter() {
    return new PayConfirmPresenter();
  }

  @Override public void displayPayResult(PayBean payBean) {
    // Picks the PayBean field each channel needs: urlData for Alipay, wxPay for WeChat, and tn for
    // both UnionPay modes.
    switch (payWay) {
      case PAY_ALI://支付宝
        launchPay(payBean.getUrlData());
        break;
      case PAY_WECHAT://微信支付
        startWeChatPay(payBean.getWxPay());
        break;
      case 3://银联支付
        launchPay(payBean.getTn());
        break;
      case 4://银联预授权
        launchPay(payBean.getTn());
        break;
    }
  }

  /**
   * 微信支付
   */
  private class PayResultReceiver extends BroadcastReceiver {

    /**
     * Only code "0" triggers confirmation with isSuccess true; a missing or any other code does
     * nothing. The receiver is registered only inside startWeChatPay, after wxPayBean has been
     * set.
     */
    @Override public void onReceive(Context context, Intent intent) {
      if (intent != null) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("access_token", GlobalContext.getInstance().getUserToken());
        hashMap.put("payWay", payWay);
        hashMap.put("csaId", wxPayBean.getCsaId());
        if (!TextUtils.isEmpty(intent.getStringExtra("code")) &&
            intent.getStringExtra("code").equals("0")) {//微信支付成功
          hashMap.put("isSuccess", true);
          presenter.confirmPay(hashMap);
        }
      }
    }
  }

  Handler mHandler = new LongRentPayHandler(this);
  private PayResultReceiver payResultReceiver;

  /**
   * 微信支付广播接收
   */
  private void registerPayReceiver() {
    // Guard so that several WeChat attempts register the receiver only once for the activity's
    // lifetime.
    if (payResultReceiver != null) {
      return;
    }
    payResultReceiver = new PayResultReceiver();
    IntentFilter localIntentFilter = new IntentFilter();
    // The filter matches only AppConstants.activityDeadAction, so that is the broadcast expected
    // to carry the WeChat result code.
    localIntentFilter.addAction(AppConstants.activityDeadAction);
    // Android 13 起传入 RECEIVER_NOT_EXPORTED，只接收本应用发出的广播
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(payResultReceiver, localIntentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(payResultReceiver, localIntentFilter);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The receiver exists only if the WeChat path ran; unregistering one that was never registered
    // would throw IllegalArgumentException.
    if (payResultReceiver != null) {
      unregisterReceiver(payResultReceiver);
    }
  }

  /**
   * 启动微信支付
   */
  public void startWeChatPay(WxPayBean wxPayInfo) {
    //1.注册微信支付api
    wxApi = WXAPIFactory.createWXAPI(this, null);
    wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    //2.注册接收微信广播
    registerPayReceiver();
    // Stored before the request is sent so the csaId is available when the result broadcast
    // arrives.
    this.wxPayBean = wxPayInfo;
    // 3.将后台传过来的参数放入PayReq中
    PayReq payReq = new PayReq();
    // The server-provided fields are copied unchanged, including sign, so the request matches what
    // the server signed.
    payReq.appId = wxPayBean.getAppid();
    payReq.partnerId = wxPayBean.getPartnerid();
    payReq.prepayId = wxPayBean.getPrepayid();
    payReq.nonceStr = wxPayBean.getNoncestr();
    payReq.timeStamp = wxPayBean.getTimestamp();
    payReq.packageValue = wxPayBean.getPackageStr();
    payReq.sign = wxPayBean.getSign();
    toastL("正在调起微信支付...");
    // 4.将参数作为参数调用微信支付接口
    wxApi.sendReq(payReq);
  }

  private void launchPay(String payData) {
    if (payWay == PAY_ALI) {// 支付宝快捷支付
      // The Alipay call runs on its own new thread instead of the UI thread; one thread is started
      // per payment.
      Runnable payRunnable = new AlipayPayRunnable(this, payData);
      Thread payThread = new Thread(payRunnable);
      payThread.start();
    } else if (payWay == 3 || payWay == 4) {// 银联支付 / 银联预授权
      // The UnionPay control is started with the transaction number, and its result returns to
      // onActivityResult above.
      UPPayAssistEx.startPay(LongRentPayActivity.this, null, null, payData, "00");
    }
  }

  /**
   * Passing true shows only the pre-authorisation option; false gives the normal three-way choice.
   */
  public static Intent createUnionPrePayIntent(MyMapBean map, boolean onlyShowUnionPrepay) {
    Intent intent = new Intent(GlobalContext.getInstance(), LongRentPayActivity.class);
    intent.putExtra("myMapBean", map);
    intent.putExtra("onlyUnionPrePay", onlyShowUnionPrepay);
    return intent;
  }

  /**
   * If isSecondPay is false, init falls through to the normal branch and the deposit value is
   * never shown.
   */
  public static Intent createSecondPayIntent(boolean isSecondPay, double depositFee,
      MyMapBean map) {
    Intent intent = new Intent(GlobalContext.getInstance(), LongRentPayActivity.class);
    intent.putExtra("isSecondPay", isSecondPay);
    intent.putExtra("deposition", depositFee);
    intent.putExtra("myMapBean", map);
    return intent;
  }

  /**
   * Carries only the order map, which gives the default Alipay/WeChat/UnionPay choice.
   */
  public static Intent createIntent(MyMapBean map) {
    Intent intent = new Intent(GlobalContext.getInstance(), LongRentPayActivity.class);
    intent.putExtra("myMapBean", map);
    return intent;
  }

}
