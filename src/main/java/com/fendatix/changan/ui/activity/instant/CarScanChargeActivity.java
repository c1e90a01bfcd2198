/*
 * Lets the user start charging for an order by scanning a QR code on the charging pile. Helper
 * listeners handle closing, switching to manual code entry, submitting a typed code and toggling
 * the torch. init reads orderId and orderType from the intent, sets up the scanner and listeners,
 * then starts the presenter; a decoded URI or text is sent as the "uri" field of
 * submitVehicleRequest. Presenter callbacks drive the rest: showPaySuccess puts up a blocking
 * progress dialog and subscribes to CountdownTimer.countdown(90), and showPayResult ends both. On
 * status 1 it returns RESULT_OK to the caller; on failure it shows the server's message. The
 * stored subscription is shared by showPaySuccess, showPayResult, cancelChargeCheck and onDestroy.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.instant.InstantOrderPresenter5;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.view.instant.CommonResultView;
import com.fendatix.changan.widget.zxingscanner.ScannerView;
import com.fendatix.changan.widget.zxingscanner.ScanResultListener;
import com.gyf.barlibrary.ImmersionBar;

import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.Result;

import rx.Subscription;

import java.util.HashMap;

//充电扫码
public class CarScanChargeActivity extends DkBaseActivity<CommonResultView,InstantOrderPresenter5> implements ScanResultListener , CommonResultView{
    /**
     * Used only for the two Log.i calls in onScanResult.
     */
    private static final String TAG = "BasicScannerActivity";
    /**
     * The most recently built progress dialog; showLoading replaces it on each call, and
     * dismissLoading only closes this one.
     */
    MaterialDialog loadingDialog;
    /**
     * Read from the intent in init with 0 as the default, then forwarded with every request.
     */
    long orderId;
    int orderType;
    /**
     * Set by the ViewBinder; showPayingState toggles its visibility.
     */
    @Bind(R.id.tvHasScanActive)
    TextView tvHasScanActive;
    /**
     * Built once and reused, so later showLoading calls only change the content text.
     */
    private MaterialDialog.Builder dialogBuilder;
    /**
     * Holds the status-check countdown started in showPaySuccess so it can be stopped on a result
     * or on destroy.
     */
    private Subscription subscription;
//扫描框
    ScannerView scannerView;
    //是否自动对焦
    boolean autoFocus = true;
    boolean torchOn = true;

    LinearLayout chargingTipLayout;

    private Result scanResult;


    /**
     * Does nothing when no dialog was built or the dialog is already closed.
     */
    final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initListeners(){



        Button btnBack = (Button) findViewById(R.id.btnGoBack);
        TextView tvScan = (TextView) findViewById(R.id.tvScan);
        TextView tvInputCode = (TextView) findViewById(R.id.tvInputCode);
        CheckBox cbOpenLight = (CheckBox) findViewById(R.id.cbOpenLight);
        LinearLayout layoutInputCode = (LinearLayout) findViewById(R.id.linearForInputCode);
        EditText etChargeCode = (EditText) findViewById(R.id.etChargeCode);
        Button btnSure = (Button) findViewById(R.id.btnSure);
          // Each helper listener gets this activity; both tab listeners also get the same input
          // layout and both tab labels.
          btnBack.setOnClickListener(new CarScanChargeCloseListener(this));
        tvScan.setOnClickListener(new CarScanChargeScanTabListener(this, layoutInputCode, tvScan, tvInputCode));
        tvInputCode.setOnClickListener(new CarScanChargeCodeTabListener(this, layoutInputCode, tvScan, tvInputCode));
        btnSure.setOnClickListener(new CarScanChargeTerminalSubmitListener(this, etChargeCode));
        cbOpenLight.setOnCheckedChangeListener(new ChargeSwitchListener(this));


    }
    //初始化二维码扫描框
    private void initScanner(){
        // Runs from init before initListeners and before the presenter starts, so scannerView is
        // set before any scan callback.
        scannerView = (ScannerView) findViewById(R.id.scanner_view);
        chargingTipLayout = (LinearLayout) findViewById(R.id.linearForChargingTip);
        scannerView.setBeepResource(R.raw.beep);
        scannerView.setTipText("",false);
        scannerView.setFrameColor(Color.parseColor("#D9D9D9"));
        scannerView.setScanFormat("QR_CODE");
        scannerView.setAutoFocus(autoFocus);
        scannerView.setLaserGridEnabled(false);
        scannerView.setShowResultThumbnail(false);
        scannerView.setFrameSize(130);
        scannerView.setLaserLineResource(R.mipmap.icon_scan_line);
        scannerView.setCornerColor(0xFFD9D9D9);
        // Registered here; onScanResult removes it while a code is handled and puts it back only
        // when no usable code was read.
        scannerView.setScanResultListener((ScanResultListener) this);
    }



    //设置扫描结果为 null的方法，清除以前的扫描结果
    private void clearScanResult(){
        scanResult = null;
    }


    /**
     * Does nothing if no check was started or it already ended, so it can be called from several
     * paths.
     */
    final void cancelChargeCheck(){
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }



    private void showLoading(String msg) {
        if (dialogBuilder == null) {
            dialogBuilder = new MaterialDialog.Builder(this);
            dialogBuilder.progress(true, 0).cancelable(false).canceledOnTouchOutside(false);
        }
        dialogBuilder.content(msg);
        // A new dialog is built on every call. If show throws, the exception is only printed,
        // loadingDialog is set but not showing, and dismissLoading then does nothing.
        loadingDialog = dialogBuilder.build();
        try{
            loadingDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //弹出提示框
    private void showMessageDialog(String userTip){
        // The dialog's single button only closes the current dialog, through
        // CarScanDialogClickListener.
        DialogHelper.showSingleButtonAlertDialog(CarScanChargeActivity.this,"提示",userTip,"我知道了",new CarScanDialogClickListener(CarScanChargeActivity.this));
    }

    @Override
    public void showPaySuccess() {
        showLoading("正在自动检查充电状态 90秒");
        // The subscription is kept so that showPayResult and onDestroy can stop the check;
        // TimerStartAction runs when the countdown is subscribed.
        subscription =  CountdownTimer.countdown(90).doOnSubscribe(new TimerStartAction(this)).subscribe(new ChargeStatusSubscriber(this));
    }

    @Override
    public void showPayFailure() {
        showMessageDialog("充电超时，请重试");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_charge;
    }

    @Override
    protected void init(Bundle instance) {
        super.init(instance);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(false).titleBar(R.id.rvTopTitle).init();
        // Missing extras leave orderId and orderType at 0.
        orderId = getIntent().getLongExtra("orderId",0);
        orderType = getIntent().getIntExtra("orderType",0);
        initScanner();
        initListeners();
        // The presenter is started last, after the scanner and listeners are ready.
        presenter.startOrderAction(orderId, orderType);
    }

    @Override
    public void showPayingState(boolean hasStarted) {
        // true shows the label; false removes it from the layout with GONE.
        tvHasScanActive.setVisibility(hasStarted?View.VISIBLE:View.GONE);
    }

    @Override
    public void showPayResult(CommonResultBean commonResultBean) {
        if(commonResultBean.getSuccess()){
            if(!TextUtils.isEmpty(commonResultBean.getData().get("status").toString())){
                // The status is parsed as a double and truncated, so "1" and "1.0" both become 1.
                // Any other status changes nothing and leaves the progress dialog and countdown
                // running.
                int status = ((int) Double.parseDouble(commonResultBean.getData().get("status").toString()));
                if(status==1){
                    dismissLoading();
                    cancelChargeCheck();
                    toastS("充电成功");
                    Intent intent = new Intent();
                    intent.putExtra("hasStartCharge", true);
                    intent.putExtra("isCharging", true);
                    // The caller gets hasStartCharge and isCharging as true.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

        }else{
            // On failure the check is stopped, and the server text is shown only if it is
            // non-empty.
            dismissLoading();
            cancelChargeCheck();
            if(!TextUtils.isEmpty(commonResultBean.getText())){
                showMessageDialog(commonResultBean.getText());
            }
        }

    }

    @Override
    protected InstantOrderPresenter5 createPresenter() {
        return new InstantOrderPresenter5();
    }

    //在这里处理扫码结果
    @Override
    public void onScanResult(Result rawResult, ParsedResult result, Bitmap barcode) {
        System.out.println("二维码扫描结果:"+rawResult);
        // With no raw result the screen shows a toast and closes instead of rescanning.
        if(rawResult==null){
            Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The listener is detached so further decodes are not delivered while this code is
        // handled.
        scannerView.setScanResultListener((ScanResultListener)null);
        Bundle bundle = new Bundle();
        String chargeCode = "";
        ParsedResultType type = result.getType();
        switch (type){
            case URI:
                URIParsedResult uriResult = (URIParsedResult) result;

                Log.i(TAG, "uri: "+uriResult.getURI()+"--title:"+uriResult.getTitle());
                Log.i(TAG, "ParsedResultType: "+type);
                // For a URI result, the full URI string becomes the charge code.
                chargeCode = uriResult.getURI();
                break;
            case TEXT:
                TextParsedResult textResult = (TextParsedResult) result;
                bundle.putString("SCAN_RESULT",textResult.getText());
                chargeCode = textResult.getText();
                break;
            // Other code types only show a toast here. chargeCode stays empty, so the empty-code
            // branch below also runs and puts the listener back.
            default:
                toastS("您扫描的不是充电二维码");
                break;
        }


// The listener removed above is put back so the next decode is delivered again.
if(TextUtils.isEmpty(chargeCode)){
    toastS("没有扫描到结果，请重新扫描充电桩");
    scannerView.setScanResultListener((ScanResultListener) this);
    // Decoding pauses after each code read; it starts again once the toast is gone.
    scannerView.restartPreviewDelayed(2000);
    return;
}
        HashMap<String, Object> baseMap = new HashMap<>();
        baseMap.put("access_token", GlobalContext.getInstance().getUserToken());
        baseMap.put("orderId", orderId);
        // The code goes under the key "uri" whether it came from a URI or a text result.
        baseMap.put("uri", chargeCode);
        baseMap.put("orderType", orderType);
        presenter.submitVehicleRequest(baseMap);






    }


    @Override
    protected void onResume() {
        // Scanning resumes and any kept result is cleared each time the screen returns to the
        // foreground.
        scannerView.resumeScan();
        clearScanResult();
        super.onResume();
    }


    @Override
    protected void onPause() {
        scannerView.pauseScan();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && scanResult != null) {
            stopScanAndClear(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called with 0 from onKeyDown, which restarts the preview at once and forgets the kept
     * result.
     */
    private void stopScanAndClear(long delayMills){
        scannerView.restartPreviewDelayed(delayMills);
        clearScanResult();
    }

    public static Intent newIntent(long orderId, int orderType) {
        // Uses the application context from GlobalContext, so callers need no context of their
        // own.
        Intent intent = new Intent(GlobalContext.getInstance(), CarScanChargeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        return intent;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The torch is switched off and the status check stopped when the screen is destroyed.
        scannerView.toggleLight(false);
        cancelChargeCheck();
    }
}
