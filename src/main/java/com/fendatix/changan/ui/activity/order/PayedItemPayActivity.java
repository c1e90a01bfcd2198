/*
 * Shows a picker of up to three payment channels and returns the choice to its caller. Boolean
 * extras hide channels that are switched off. Choosing one finishes with RESULT_OK and a
 * "bankType" extra of 1, 2 or 3, while the close icon or the background finishes without setting a
 * result.
 */
package com.fendatix.changan.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;

public class PayedItemPayActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.tvSelectAliPay)
    TextView tvSelectAliPay;
    @Bind(R.id.tvSelectWeChatPay)
    TextView tvSelectWeChatPay;
    @Bind(R.id.tvSelectUnionPay)
    TextView tvSelectUnionPay;
    private boolean aliPayEnabled = true;
    private boolean wechatPayEnabled = true;
    private boolean unionPayEnabled = true;


    /**
     * The generated binder attaches debounced listeners for these five ids, and each of them calls
     * this method.
     */
    @OnClick({R.id.ivClose, R.id.tvSelectAliPay, R.id.tvSelectWeChatPay, R.id.tvSelectUnionPay, R.id.layout_dialog})
    @Override
    public void onClick(View view) {

        switch (view.getId()
                ) {
            case R.id.ivClose:
            // Leaving without setResult gives the caller the default canceled result with no
            // bankType.
            case R.id.layout_dialog:
                finish();
                break;
            case R.id.tvSelectAliPay:

                finishWithBankType(1);
                break;
            case R.id.tvSelectWeChatPay:
                finishWithBankType(2);
                break;
            case R.id.tvSelectUnionPay:
                finishWithBankType(3);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_item_pay);
        // Must follow setContentView, since the binder looks up the views in the content view and
        // fails on a missing one.
        ButterKnife.bind(this);
        // Absent extras read as true, so newIntent() shows all three channels.
        aliPayEnabled = getIntent().getBooleanExtra("aliPay", true);
        wechatPayEnabled = getIntent().getBooleanExtra("wechatPay", true);
        unionPayEnabled = getIntent().getBooleanExtra("unionPay", true);
        if (!aliPayEnabled) {
            tvSelectAliPay.setVisibility(View.GONE);
        }
        if (!wechatPayEnabled) {
            tvSelectWeChatPay.setVisibility(View.GONE);
        }
        if (!unionPayEnabled) {
            tvSelectUnionPay.setVisibility(View.GONE);
        }

    }

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), PayedItemPayActivity.class);
    }

    /**
     * For example, (true, false, true) hides only the WeChat option.
     */
    public static Intent newIntentWithPayOptions(boolean aliPay, boolean wechatPay, boolean unionPay) {
        Intent intent = new Intent(GlobalContext.getInstance(), PayedItemPayActivity.class);
        intent.putExtra("aliPay", aliPay);
        intent.putExtra("wechatPay", wechatPay);
        intent.putExtra("unionPay", unionPay);
        return intent;
    }


    /**
     * The result Intent carries only the chosen type; for example, the UnionPay label gives
     * bankType 3.
     */
    private void finishWithBankType(int bankType) {
        Intent intent = new Intent();
        intent.putExtra("bankType", bankType);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
