/*
 * Shows a url or an HTML string in a WebView under an optional title bar with back and share
 * buttons, and shares the page through the share SDK. init reads the extras written by
 * createIntent or createTitledIntent, installs the JsBridge for urls, and attaches
 * CommonWebChromeClient and CommonWebViewClient. Those clients copy page titles into mTitle and
 * show or close the modal loading around each page load. The share button asks
 * ShareMessagePresenter for data, which returns in showShareMessage and opens a platform dialog. A
 * ShareMessageBean posted on the event bus is shared directly to its own platform.
 */
package com.fendatix.changan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.app.JsBridge;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.presenter.ShareMessagePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.share.PlatformShareDialog;
import com.fendatix.changan.view.ShareMessageView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.ProgressWebView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonWebActivity extends DkBaseActivity<ShareMessageView, ShareMessagePresenter> implements ShareMessageView{
    @Bind(R.id.baseWebView)
    protected ProgressWebView mWebView;

    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    private UMShareListener mShareListener = new CommonWebShareListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Makes the status bar transparent with dark icons and does not pad the layout for system
        // windows, so the content draws beneath the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();

        final Intent intent = getIntent();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Text zoom starts at 100 percent; the content branch later raises it to 300.
        mWebView.getSettings().setTextZoom(100);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String context = intent.getStringExtra("content");
        // forceTitle shows the title bar even when title is empty, and only createTitledIntent
        // sets it.
        boolean forceTitle = intent.getBooleanExtra("forceTitle", false);

        // When both url and content are empty, init returns before the title bar and clients are
        // configured.
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(context)) {
                return;
            }
            StringBuilder sb = new StringBuilder(context);

            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
                mWebView.getSettings().setTextZoom(300);
            } else {
                mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            }

            mWebView.loadDataWithBaseURL("", sb.toString(), "text/html", "UTF-8","");
        } else {
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file:")) {
                url = "http://" + url;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            JsBridge jsBridge = new JsBridge(this);
            mWebView.addJavascriptInterface(jsBridge, "JsBridge");
            mWebView.loadUrl(url);
        }
        // Only url pages get the chrome client, so their title follows the page. Content pages
        // keep the title from the extra.
        if (!TextUtils.isEmpty(url)) {
            mWebView.setWebChromeClient(new CommonWebChromeClient(this));
        } else {
            mTitle.setTitle(title);
        }
        mWebView.setWebViewClient(new CommonWebViewClient(this));
        // For example, createTitledIntent with an empty title still shows the bar, while
        // createIntent with an empty title hides it.
        if (forceTitle || !TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setLeftButtonIcon(R.mipmap.icon_newback, v -> finish());
            // The share button goes through ShareClickListener, which asks the presenter to load
            // the share data.
            mTitle.setRightImageButton(R.mipmap.icon_share_active, new ShareClickListener(this));
            mTitle.setTitle(title);
        } else {
            mTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected ShareMessagePresenter createPresenter() {
        return new ShareMessagePresenter();
    }

    //展示分享的dialog
    private void showShareDialog(final ShareMessageBean bean) {
        PlatformShareDialog dialogPlatformShare = new PlatformShareDialog(this);
        dialogPlatformShare.setCancelListener(view -> dialogPlatformShare.dismiss());
        dialogPlatformShare.setItemClickListener((adapterView, view, i, l) -> {
            // The "ItemText" of the tapped item selects the SHARE_MEDIA platform; any other text
            // leaves it unset. An exception finishes the activity, and the dialog is dismissed
            // either way.
            HashMap map = (HashMap) adapterView.getItemAtPosition(i);
            try {
                ShareAction action = new ShareAction(CommonWebActivity.this)
                        .setCallback(mShareListener);
                if (map.get("ItemText").equals("微信")) {
                    action.setPlatform(SHARE_MEDIA.WEIXIN);
                } else if (map.get("ItemText").equals("朋友圈")) {
                    action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (map.get("ItemText").equals("QQ")) {
                    action.setPlatform(SHARE_MEDIA.QQ);
                } else if (map.get("ItemText").equals("空间")) {
                    action.setPlatform(SHARE_MEDIA.QZONE);
                } else if (map.get("ItemText").equals("微博")) {
                    action.setPlatform(SHARE_MEDIA.SINA);
                }
                UMWeb web = new UMWeb(bean.getShare_url());
                web.setTitle(bean.getTitle());//标题
                web.setThumb(new UMImage(CommonWebActivity.this, bean.getImage()));  //缩略图
                web.setDescription(bean.getDescribe());//描述
                action.withMedia(web);
                action.share();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
            dialogPlatformShare.dismiss();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(ShareMessageBean bean) {
        if(bean!=null){
            try{
                ShareAction action = new ShareAction(this)
                        .setCallback(mShareListener);
                UMWeb web = new UMWeb(bean.getShare_url());
                web.setTitle(bean.getTitle());//标题
                web.setThumb(new UMImage(this, bean.getImage()));  //缩略图
                web.setDescription(bean.getDescribe());//描述
                action.withMedia(web);
                action.setPlatform(bean.getPlatform());
                action.share();
            }catch (Exception e){
                e.printStackTrace();
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void savePictSuc(String msg) {
        if(msg.equals("saveSuccess")){
            mWebView.loadUrl("javascript:closeWindow()");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode,resultCode,intent);
        /**注意：分享的回调写在当前activity关闭loading**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        closeModalLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**注意：分享的回调要写在OnDestroy方法**/
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //当前activity关闭分享的Loading
        closeModalLoading();
    }

    /**
     * Sets no forceTitle, so the bar appears only for a non-empty title. When both url and content
     * are given, the url wins.
     */
    public static Intent createIntent(String title, String url, String context) {
        Intent intent = new Intent(GlobalContext.getInstance(), CommonWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("content", context);
        return intent;
    }

    /**
     * Uses the caller's context, sets no content, and forces the title bar and share button to
     * show even for an empty title.
     */
    public static Intent createTitledIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("forceTitle", true);
        return intent;
    }

    @Override
    public void showShareMessage(ShareMessageBean bean) {
        showShareDialog(bean);
    }
}
