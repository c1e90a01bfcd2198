/*
 * Provides a WebView with JavaScript on and zoom off, plus an 8px horizontal progress bar drawn at
 * the top of the visible area. ProgressChromeClient adds this bar as a child, updates it and hides
 * it, and reads the package-private progressBar and listener fields directly. ProgressWebClient
 * receives this view too, and WebEventListener carries URL, page-start, title and page-finish
 * events to the caller.
 */
package com.fendatix.changan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.fendatix.changan.R;

/**
 * 自定义WebView
 * 1. 进度条显示
 * 2. 自定义WebViewClient处理页面加载事件
 */
public class ProgressWebView extends WebView
{
    ProgressBar progressBar;
    /**
     * Null until setEventListener is called, and ProgressChromeClient checks it for null before
     * forwarding a title.
     */
    WebEventListener listener = null;

    /**
     * Field initialisers run before the constructor body, so both clients exist when they are
     * installed at the end of the constructor.
     */
    private WebChromeClient chromeClient = new ProgressChromeClient(this);
    private WebViewClient viewClient = new ProgressWebClient(this);

    public ProgressWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout params place the bar at x 0, y 0 with full width and 8px height.
        // onScrollChanged later moves those x and y values.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);

        WebSettings settings = this.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        //开启DOM storage API功能
        settings.setDomStorageEnabled(true);
        // 开启数据库API功能
        settings.setDatabaseEnabled(true);
        //    支持 JavaScript
        settings.setJavaScriptEnabled(true);
        //    启用插件
        settings.setPluginState(WebSettings.PluginState.ON);
        //    不允许wenbview弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        //    更良好的适配手机屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //禁止缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        //显示垂直方向的滚动条
        this.setVerticalScrollBarEnabled(true);
        //不显示水平方向的滚动条
        this.setHorizontalScrollBarEnabled(false);
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        setWebChromeClient(chromeClient);
        setWebViewClient(viewClient);
    }

    /**
     * Returns this so the call can be chained.
     */
    public ProgressWebView setEventListener(WebEventListener _listener)
    {
        listener = _listener;
        return this;
    }

    public ProgressBar getProgressbar()
    {
        return progressBar;
    }

    @Override
    protected void onScrollChanged(int newX, int newY, int oldX, int oldY)
    {
        // The bar's x and y are set to the scroll offset, so it stays at the top-left of the
        // visible area instead of scrolling away with the content. For example, scrolling to y
        // 1200 puts the bar at y 1200.
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        params.x = newX;
        params.y = newY;
        progressBar.setLayoutParams(params);
        super.onScrollChanged(newX, newY, oldX, oldY);
    }

    public interface WebEventListener
    {
        public boolean shouldOverrideUrl(String url);

        public void onPageStarted(String url);

        public void onReceivedTitle(String title);

        public void onPageFinished(WebView view, String url);
    }
}
