/*
 * Exposes methods that JavaScript in a WebView can call, bound to the activity that hosts the
 * page. Most social sharing goes through goShare: it parses the page's JSON and posts a
 * ShareMessageBean on the event bus for another subscriber to act on. The two WeChat paths first
 * check that WeChat is installed. shareCertificate instead shows its own platform dialog and
 * shares an image straight through UMeng's ShareAction. The remaining calls close the activity,
 * log out, start an activity, save an image or post plain-string events.
 */
package com.fendatix.changan.app;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.util.Pair;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.log.AppLogger;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.share.PlatformShareDialog;
import com.fendatix.changan.ui.activity.user.UserInfoActivity;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.utils.android.ContextHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    Activity activity;
    private final int firstCode = 111;
    private final int secondCode = 222;
    /**
     * Receives the results of the ShareAction started in shareCertificate.
     */
    private UMShareListener shareListener = new ShareCallback(this);

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String getLock() {
        // The token and the member id are joined by a single space, so the page must split them on
        // the first space.
        return GlobalContext.getInstance().getUserToken() + " " + UserSessionManager.getInstance().getMemberId();
    }

    @JavascriptInterface
    public void showHtmlSource(String html, int flag) {
    }

    @JavascriptInterface
    public void keyBack() {
        activity.finish();
    }

    @JavascriptInterface
    public void inviteFlag(boolean flag) {
        // Only true closes the page; false does nothing.
        if (flag)
            this.activity.finish();
    }

    @JavascriptInterface
    public void landingFailure() {
        Toast.makeText(this.activity, "登录失效，请重新登录!", Toast.LENGTH_LONG).show();
        // The toast is shown before the logout.
        RentalGuard.logout(this.activity);
    }

    @JavascriptInterface
    public void wechatFriend(String messageData){
        // If WeChat is not installed, the code shows a toast using the application context and
        // returns, and no share event is posted.
        IWXAPI api = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID", true);
        //判断是否已安装微信：
        if (!api.isWXAppInstalled()) {
            Toast.makeText(ContextHolder.get(), R.string.app_weixin_shared_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        goShare(messageData, SHARE_MEDIA.WEIXIN);
    }

    @JavascriptInterface
    public void savedPhotosAlbum(String binaryImage){
        // A random UUID gives each save its own file name; the path is built before parsing, so
        // bad JSON simply leaves no file.
        String filePath = ImageFiles.getImageDir() + UUID.randomUUID().toString() + ".png";
        try {
            JSONObject json = new JSONObject(binaryImage);
            // The "url" field is passed as base64 image data. Only after a successful write does
            // the code ask the media scanner to index the file, post the "saveSuccess" string
            // event and show a toast.
            if(ImageFiles.saveBase64Image(json.getString("url"), filePath)){
                this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + filePath)));
                EventBusHelper.post("saveSuccess");
                Toast.makeText(this.activity, "保存成功", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void weChatCircle(String messageData){
        IWXAPI api = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID", true);
        //判断是否已安装微信：
        if (!api.isWXAppInstalled()) {
            Toast.makeText(ContextHolder.get(), R.string.app_weixin_shared_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        goShare(messageData, SHARE_MEDIA.WEIXIN_CIRCLE);
    }
    
    /**
     * The QQ, Qzone and Weibo entry points post with no app-installed check.
     */
    @JavascriptInterface
    public void qqFriend(String messageData){
        goShare(messageData, SHARE_MEDIA.QQ);
    }

    @JavascriptInterface
    public void qqSpace(String messageData){
        goShare(messageData, SHARE_MEDIA.QZONE);
    }

    @JavascriptInterface
    public void sinaWeibo(String messageData){
        goShare(messageData, SHARE_MEDIA.SINA);
    }

    /**
     * The input must contain title, content, url and image; getString throws if any one is
     * missing, and then nothing is posted. For example,
     * {"title":"T","content":"C","url":"U","image":"I"} gives a bean with title T, describe C,
     * share_url U and image I.
     */
    public void goShare(String messageData, SHARE_MEDIA shareMedia){
        System.out.print("shareJsonStr--" + messageData);
        try {
            JSONObject json = new JSONObject(messageData);
            ShareMessageBean message = new ShareMessageBean();
            message.setTitle(json.getString("title"));
            message.setDescribe(json.getString("content"));
            message.setShare_url(json.getString("url"));
            message.setImage(json.getString("image"));
            message.setPlatform(shareMedia);
            EventBusHelper.post(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void toNativeButton() {
        activity.finish();
    }

    @JavascriptInterface
    public void certification() {
        activity.startActivity(UserInfoActivity.newIntent());
    }

    @JavascriptInterface
    public void cropper() {
        // Subscribers recognise this request by the plain string "MyJsBridger", so the text must
        // match on both sides.
        EventBusHelper.post("MyJsBridger");
    }

    @JavascriptInterface
    public void getSelectedCar(String id) {

        // The id is only handed to AppLogger.logInfo.
        AppLogger.logInfo(id);
    }

    @JavascriptInterface
    public void shareCertificate(String url) {
        PlatformShareDialog shareDialog = new PlatformShareDialog(activity);
        // The label strings here are what the click handler compares against, so a label must be
        // changed in both places.
        shareDialog.setPlatforms(Pair.create(R.mipmap.share_wechat_friends, "微信"),
                Pair.create(R.mipmap.share_wechat_moments, "朋友圈"),
                Pair.create(R.mipmap.share_qq_friends, "QQ"));
        shareDialog.setCancelListener(v -> shareDialog.dismiss());
        shareDialog.setItemClickListener((parent, view, pos, id) -> {
            // Each list item is a map whose "ItemText" entry holds the label that was offered; the
            // matching label picks the platform.
            HashMap<String, Object> hashMap = (HashMap<String, Object>) parent.getItemAtPosition(pos);
            try {
                ShareAction action = new ShareAction(activity).setCallback(shareListener);

                if(hashMap.get("ItemText").equals("微信")){
                    action.setPlatform(SHARE_MEDIA.WEIXIN);
                } else if(hashMap.get("ItemText").equals("朋友圈")){
                    action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if(hashMap.get("ItemText").equals("QQ")){
                    action.setPlatform(SHARE_MEDIA.QQ);
                } else if(hashMap.get("ItemText").equals("空间")){
                    action.setPlatform(SHARE_MEDIA.QZONE);
                } else if(hashMap.get("ItemText").equals("微博")){
                    action.setPlatform(SHARE_MEDIA.SINA);
                }
                action.withMedia(new UMImage(this.activity, url));
                action.share();
            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();
            }
            shareDialog.dismiss();
        });
    }


    /**
     * Opens the default camera and writes its own parameters back to it; any exception on the way
     * counts as unusable.
     */
    public boolean isCameraUseable() {
        Camera mCamera = null;
        boolean canUse = true;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        // Whenever open succeeded, the camera is released, even if a later step failed, so that
        // other code can open it.
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }

    /**
     * Shows a two-button alert; both listeners receive this bridge.
     */
    public void showPermissionDialog(String message) {
        DialogHelper.showTwoListenerAlertDialog(this.activity,
                "提示",
                message,
                "去设置",
                "暂不设置",
                new ExchangeButtonClickListener(this),
                new CloseButtonClickListener(this));
    }
}
