/*
 * Lets the rider identify a vehicle by scanning a QR code or typing its code, then opens
 * IntelligentTravelCheckActivity with that code as "carId" and the incoming "routeName". init
 * reads routeName, configures the scanner in initScanner and then wires the controls in bindViews;
 * the tab listeners share the scanning flag, the scanner and the tip layout with this activity.
 * The activity is the scanner's result listener, and onScanResult picks the action by result type.
 * Scanning is resumed in onResume and paused in onPause, and the light is switched off in
 * onDestroy.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.instant.InstantOrderPresenter5;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.zxingscanner.ScanResultListener;
import com.fendatix.changan.widget.zxingscanner.ScannerView;
import com.gyf.barlibrary.ImmersionBar;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

import rx.Subscription;

public class IntelligentScanValidateActivity extends DkBaseActivity implements ScanResultListener {
    
    
    private static final String TAG = "BasicScannerActivity";
    ScannerView scanner;
    LinearLayout chargingTipLayout;
    /**
     * Shared with ScanTabClickListener, which only switches modes when this is false. It starts
     * true because the camera view is the initial mode.
     */
    boolean lightOn = true;
    boolean scanning = true;
    
    private long orderId;
    private String routeName;
    
    
    private MaterialDialog.SingleButtonCallback dialogCallback;
    private MaterialDialog dialog;
    
    
    private void bindViews() {
        // Defaults to 0 when the starter left out the extra; newIntent always puts it.
        orderId = getIntent().getLongExtra("orderId", 0L);
        
        Button btnGoBack = (Button) findViewById(R.id.btnGoBack);
        TextView tvScan = (TextView) findViewById(R.id.tvScan);
        TextView tvInputCode = (TextView) findViewById(R.id.tvInputCode);
        CheckBox cbOpenLight = (CheckBox) findViewById(R.id.cbOpenLight);
        LinearLayout linearForInputCode = (LinearLayout) findViewById(R.id.linearForInputCode);
        final EditText etChargeCode = (EditText) findViewById(R.id.etChargeCode);
        Button btnSure = (Button) findViewById(R.id.btnSure);
        
        // Cancelling reports result code 3 to the caller before finishing.
        btnGoBack.setOnClickListener(new ScanValidateCancelListener(this));
        tvScan.setOnClickListener(new ScanTabClickListener(this, linearForInputCode, tvScan, tvInputCode));
        
        
        tvInputCode.setOnClickListener(new ScanModeTabClickListener(this, linearForInputCode,
                tvScan, tvInputCode));
        
        
        cbOpenLight.setOnCheckedChangeListener(new CheckedChangeListener(this));
        
        // Typed-code path: sends the code field's text as "carId", with the same extras as the
        // TEXT scan branch. The text is not checked, so an empty field is sent as an empty string.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntelligentScanValidateActivity.this, IntelligentTravelCheckActivity.class);
                intent.putExtra("routeName", routeName);
                intent.putExtra("carId", etChargeCode.getText().toString());
                startActivity(intent);
            }
        });
        
        
    }
    
    private void initScanner() {
        scanner = (ScannerView) findViewById(R.id.scanner_view);
        chargingTipLayout = (LinearLayout) findViewById(R.id.linearForChargingTip);
        
        
        scanner.setBeepResource(R.raw.beep);
        scanner.setTipText("", false);
        scanner.setFrameColor(Color.parseColor("#D9D9D9"));
        scanner.setScanFormat("QR_CODE");
        scanner.setShowResultThumbnail(false);
        scanner.setLaserGridEnabled(false);
        scanner.setLaserLineResource(R.mipmap.icon_scan_line);
        scanner.setCornerColor(0xffd9d9d9);
        
        // Needed for onScanResult to be called; onScanResult clears it for URI results, and
        // ScanTabClickListener sets it again.
        scanner.setScanResultListener(this);
    }
    
    
    private Subscription subscription;
    
    
    private Result capture;
    
    private void releaseCapture() {
        capture = null;
    }
    
    
    private void unsubscribeRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
    
    
    /**
     * Builds the start intent from the application context. It carries only orderId, so a caller
     * that wants routeName forwarded must add that extra itself.
     */
    public static Intent newIntent(long orderId) {
        Intent intent = new Intent(GlobalContext.getInstance(), IntelligentScanValidateActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }
    
    
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(false)
                .titleBar(R.id.rvTopTitle)
                .init();
        routeName = getIntent().getStringExtra("routeName");
        
        // initScanner assigns scanner and chargingTipLayout, the fields that ScanTabClickListener
        // reads when its tab is clicked.
        initScanner();
        bindViews();
    }
    
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // On teardown the scanner light is switched off and any active request subscription is
        // cancelled.
        scanner.toggleLight(false);
        unsubscribeRequest();
    }
    
    @Override
    protected void onPause() {
        // Scanning is paused before the base pause here, and in onResume it is resumed before the
        // base resume.
        scanner.pauseScan();
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        scanner.resumeScan();
        // Each resume discards any held capture result.
        releaseCapture();
        super.onResume();
        
    }
    
    @Override
    public void onScanResult(Result rawResult, ParsedResult parsedResult, Bitmap barcodeBitmap) {
        
        // Only URI and TEXT results are handled, and other result types take no action. A URI
        // result removes the listener, so no further results arrive until ScanTabClickListener
        // registers this activity again.
        ParsedResultType type = parsedResult.getType();
        switch (type) {
            case URI:
                scanner.setScanResultListener(null);
                return;
            case TEXT:
                // A TEXT result becomes the carId; this screen stays open underneath the check
                // screen.
                Intent intent = new Intent(IntelligentScanValidateActivity.this, IntelligentTravelCheckActivity.class);
                intent.putExtra("routeName",routeName);
                intent.putExtra("carId", rawResult.getText());
                
                startActivity(intent);
                break;
        }
        
        
    }
    
    
    @Override
    protected InstantOrderPresenter5 createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligent_scan;
    }
}
