/*
 * Receives WeChat Pay results. The SDK handler created in onCreate parses the launch intent and
 * each later one, then calls onResp. For a COMMAND_PAY_BY_WX response, onResp reports the result
 * three ways and then finishes: through PayBroadcaster to the pay module, as a toast, and as a
 * broadcast with AppConstants.activityDeadAction. Other response types leave the activity open.
 */
package com.fendatix.changan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.module.pay.PayBroadcaster;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * 微信api
     */
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent() returns the latest one rather than the launch
        // intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivity", "resp----->" + resp.errCode + "," + resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            //通知支付模块支付结果
            PayBroadcaster.sendPayResult(this, resp.errCode);

            // 0 shows success and -2 shows cancelled. Any other code, for example -1, shows the
            // failure toast.
            if (resp.errCode == 0){//用户操作成功
                Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();
            }else if(resp.errCode == -2){
                Toast.makeText(this,"支付取消",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent();
            intent.setAction(AppConstants.activityDeadAction);
            // The code travels as a string under "code", so -2 arrives as "-2".
            intent.putExtra("code",resp.errCode+"");
            this.sendBroadcast(intent);

            // Reached only inside the pay branch.
            finish();
        }
    }
}
