/*
 * Online customer-service screen. onCreate sets the layout, status bar and title bar, then binds
 * views and loads the chat page into an XMWebView with the member's nickname and phone as
 * parameters. The web view is then handed to the XMWebViewActivity base through setWebView.
 */
package com.fendatix.changan.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.utils.SoftKeyboardResizer;
import com.fendatix.changan.widget.CustomTitleView;
import com.torvovio.fast.hollyucjar.XMWebView;
import com.torvovio.fast.hollyucjar.XMWebViewActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;

/**
 * 在线客服界面
 */
public class OnLineServiceWebActivity extends XMWebViewActivity {
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    private CustomTitleView titleView;

    private static final int RECORD_AUDIO_REQUEST_CODE = 0x0001;
    private static String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_service_web);
        SoftKeyboardResizer.assistActivity(this);
        // Dark status-bar text on a white bar; fitsSystemWindows(false) keeps the bar from adding
        // its own padding to the layout.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.material_light_white)
                .fitsSystemWindows(false)
                .init();
        titleView = (CustomTitleView) findViewById(R.id.viewTitle);
        // The title bar's left button uses the back icon, and its clicks go to
        // OnLineServiceBackClickListener.
        titleView.setLeftButton(null, R.mipmap.icon_newback, new OnLineServiceBackClickListener(this));
        titleView.setTitle("在线客服");
        XMWebView xmView = (XMWebView) findViewById(R.id.xmView);
        // Binding comes after setContentView, because llContainer can only be found once the
        // layout is inflated.
        ButterKnife.bind(this);
        HashMap<String, String> param = new HashMap<>();
        // The nickname falls back to the mobile number when the name is null or empty; the phone
        // parameter is always the mobile number.
        if (TextUtils.isEmpty(GlobalContext.getInstance().getMemberInfo().getName())) {
            param.put("nickName", GlobalContext.getInstance().getMemberInfo().getMobile());
        } else {
            param.put("nickName", GlobalContext.getInstance().getMemberInfo().getName());
        }
        param.put("phone", GlobalContext.getInstance().getMemberInfo().getMobile());
        // The account id and key strings identify the chat service, and page-loading errors go to
        // OnLineServiceWebErrorListener.
        xmView.fetchUrl("YOUR_ACCOUNT_ID", "YOUR_APP_KEY", param, new OnLineServiceWebErrorListener(this));
        setWebView(xmView);
    }
}
