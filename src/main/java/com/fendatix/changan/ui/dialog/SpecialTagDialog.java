/*
 * Shows a bottom-anchored dialog holding a title and a JavaScript-enabled WebView, with a close
 * button that dismisses it. onCreate reads url once to start loading, so setUrl must come before
 * the first show; later calls do not reload an already created dialog. A SpecialTagWebViewClient
 * built from this dialog handles the WebView's page events, and the caller's OnPageLoadedListener
 * is kept in listener.
 */
package com.fendatix.changan.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.common.utils.android.DimensUtils;

/**
 * 专属标签说明弹窗
 */

public class SpecialTagDialog extends Dialog {

    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.webView)
    WebView webView;

    /**
     * Package-private, so classes in this package, such as the web client, can read it; it stays
     * null if setListener is never called.
     */
    OnPageLoadedListener listener;

    private String url;

    public SpecialTagDialog(@NonNull Context context) {
        this(context, R.style.DialogStyleBottom_SlideUp);
    }

    public SpecialTagDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only height and gravity are set here, so the width keeps the value from the theme.
        if (getWindow() != null) {
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The height is DimensUtils.dip(45) added to the screen width in pixels, so it grows
            // with the screen width.
            layoutParams.height = DimensUtils.dip(45) + getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(layoutParams);
        }
        setContentView(R.layout.dialog_special_tag);
        // Binding must follow setContentView, or titleView and webView would not be found.
        ButterKnife.bind(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Set before loadUrl so the client sees the first page's events.
        webView.setWebViewClient(new SpecialTagWebViewClient(this));
        webView.loadUrl(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setListener(OnPageLoadedListener listener) {
        this.listener = listener;
    }

    public interface OnPageLoadedListener {
        void onPageLoaded(SpecialTagDialog dialog, String url);
    }

}
