/*
 * Hosts a WebView that shows either a URL or an inline HTML string passed in the Intent, with an
 * optional title bar and share button, and shares pages through UMeng social. init() reads the
 * extras, sets up the title bar, loads the content and installs the chrome and web view clients;
 * the static intent builders fill those extras. Sharing comes in two ways: the presenter delivers
 * a ShareMessageBean to showShareMessage(), which opens a platform picker, and a ShareMessageBean
 * event shares straight to the platform it names. A "saveSuccess" String event calls the page's
 * getInfo() script.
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
import android.widget.Toast;

import butterknife.Bind;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.app.JsBridge;
import com.fendatix.changan.bean.ShareBean;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.presenter.ShareMessagePresenter;
import com.fendatix.changan.view.ShareMessageView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.share.PlatformShareDialog;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.ProgressWebView;
import com.fendatix.common.utils.android.ContextHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WebView
 */

public class BaseWebActivity extends DkBaseActivity<ShareMessageView, ShareMessagePresenter> implements ShareMessageView {

    @Bind(R.id.baseWebView)
    protected ProgressWebView mWebView;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;

    /**
     * One callback shared by the dialog path and the event path.
     */
    private UMShareListener shareListener = new BaseWebShareListener(this);

    /**
     * Maps the tapped label to a platform and shares the bean's link, title, thumbnail and
     * description. An unmatched label sets no platform, but the share call still runs. Any
     * exception is printed and finishes the activity.
     */
    final void showShareDialog(final ShareMessageBean bean) {
        final PlatformShareDialog dialog = new PlatformShareDialog(this);
        dialog.setCancelListener(v -> dialog.dismiss());
        dialog.setItemClickListener((parent, view, position, id) -> {
            // The item must be a HashMap whose "ItemText" key holds the label; a missing label
            // throws NullPointerException, which the catch turns into finish().
            HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
            try {
                ShareAction shareAction = new ShareAction(this).setCallback(shareListener);
                if (item.get("ItemText").equals("微信")) {
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                    boolean isWxInstalled = api.isWXAppInstalled();
                    if (isWxInstalled) {
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                    } else {
                        Toast.makeText(ContextHolder.get(), R.string.app_weixin_shared_installed, Toast.LENGTH_SHORT).show();
                        // Returning here skips dismiss(), so the picker stays open after the
                        // toast.
                        return;
                    }
                } else if (item.get("ItemText").equals("朋友圈")) {
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                    boolean isWxInstalled = api.isWXAppInstalled();
                    if (isWxInstalled) {
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else {
                        Toast.makeText(ContextHolder.get(), R.string.app_weixin_shared_installed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (item.get("ItemText").equals("QQ")) {
                    // QQ, QZone and Weibo are set without any installation check.
                    shareAction.setPlatform(SHARE_MEDIA.QQ);
                } else if (item.get("ItemText").equals("空间")) {
                    shareAction.setPlatform(SHARE_MEDIA.QZONE);
                } else if (item.get("ItemText").equals("微博")) {
                    shareAction.setPlatform(SHARE_MEDIA.SINA);
                }
                UMWeb web = new UMWeb(bean.getShare_url());
                web.setTitle(bean.getTitle());
                web.setThumb(new UMImage(this, bean.getImage()));
                web.setDescription(bean.getDescribe());
                shareAction.withMedia(web);
                shareAction.share();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
            // Runs after a share and also after a caught exception.
            dialog.dismiss();
        });
    }

    /**
     * Shares directly to bean.getPlatform() with no picker; a null bean is ignored, and a failure
     * finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(ShareMessageBean bean) {
        if (bean != null) {
            try {
                ShareAction shareAction = new ShareAction(this).setCallback(shareListener);
                UMWeb web = new UMWeb(bean.getShare_url());
                web.setTitle(bean.getTitle());
                web.setThumb(new UMImage(this, bean.getImage()));
                web.setDescription(bean.getDescribe());
                shareAction.withMedia(web);
                shareAction.setPlatform(bean.getPlatform());
                shareAction.share();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = getIntent();
        // JavaScript and DOM storage are enabled before either loading branch runs.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        final ShareBean shareBean = intent.getParcelableExtra("shareBean");
        // Defaults to true and is handed to the chrome client; "forceTitle" defaults to false.
        boolean setTitle = intent.getBooleanExtra("isetTitle", true);
        boolean forcesTitle = intent.getBooleanExtra("forceTitle", false);

        // The title bar shows when forced or when a title is given. Its back button and the web
        // view key listener are installed only in this branch.
        if (forcesTitle || !TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());
            mWebView.setOnKeyListener(new BaseWebKeyListener(this));
            mTitle.setTitle(title);
            // The share button needs both a share bean and a non-null share URL.
            if (shareBean != null && shareBean.getUrl() != null) {
                mTitle.setRightImageButton(R.mipmap.icon_share_active, new BaseWebShareClickListener(this, shareBean));
            }
        } else {
            mTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(url)) {
            if (!(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:"))) {
                url = "http://" + url;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging of web contents is on only when the app's debuggable flag is
                // set.
                ProgressWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
            JsBridge jsBridge = new JsBridge(this);
            // The bridge is registered before loadUrl so the page's scripts can reach it as
            // "JsBridge".
            mWebView.addJavascriptInterface(jsBridge, "JsBridge");
            mWebView.loadUrl(url);
        } else if (!TextUtils.isEmpty(content)) {
            StringBuilder bodyBuilder = new StringBuilder(content);
            // Above API 13 the text is zoomed to 300 percent; older versions use the largest
            // preset size.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
                mWebView.getSettings().setTextZoom(300);
            } else {
                mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            }
            mWebView.loadDataWithBaseURL("", bodyBuilder.toString(), "text/html", "UTF-8", "");
        } else {
            // With neither a URL nor content, no clients are installed and the page stays blank.
            return;
        }
        // URL pages get a chrome client that receives the "isetTitle" flag; inline content sets
        // the title bar directly.
        if (!TextUtils.isEmpty(url)) {
            mWebView.setWebChromeClient(new BaseWebChromeClient(this, setTitle));
        } else {
            mTitle.setTitle(title);
        }
        mWebView.setWebViewClient(new BaseWebViewClient(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the sharing SDK so shares that returned through another app can
        // finish and reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Walks back through the page history first and closes the screen only when no history is
        // left.
        if (!mWebView.canGoBack()) {
            finish();
        } else {
            mWebView.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the sharing SDK's hold on this activity after the base teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Hides any modal loading indicator when the screen comes back to the foreground.
        closeModalLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void savePictSuc(String status) {
        // Other String events are ignored; only "saveSuccess" makes the page run getInfo().
        if (status.equals("saveSuccess")) {
            mWebView.loadUrl("javascript:getInfo()");
        }
    }

    /**
     * Uses the application context; forceTitle and isetTitle fall back to their defaults in
     * init().
     */
    public static Intent newContentIntent(String title, String url, String content) {
        Intent intent = new Intent(GlobalContext.getInstance(), BaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("content", content);

        return intent;
    }

    /**
     * Shows the title bar even when the title is empty.
     */
    public static Intent newForceTitleIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("forceTitle", true);
        return intent;
    }

    /**
     * The flag reaches the chrome client only when a URL is given.
     */
    public static Intent newTitleToggleIntent(Context context, String title, String url, boolean isetTitle) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isetTitle", isetTitle);
        return intent;
    }

    /**
     * The share button appears only if the title bar shows and share.getUrl() is not null.
     */
    public static Intent newShareIntent(Context context, String title, String url, String content, ShareBean share) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("content", content);
        intent.putExtra("shareBean", share);
        return intent;
    }

    @Override
    public void showShareMessage(ShareMessageBean bean) {
        showShareDialog(bean);
    }

    @Override
    protected ShareMessagePresenter createPresenter() {
        return new ShareMessagePresenter();
    }
}
