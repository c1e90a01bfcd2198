/*
 * Shows a url or an HTML string in a WebView under an optional title bar, and lets the page
 * request a photo that comes back cropped and base64-encoded. init reads the url, title and
 * content extras that createIntent writes, configures the WebView, and installs the JsBridge and
 * the view and chrome clients. A "MyJsBridger" string posted on the event bus opens a bottom
 * dialog with photograph, local-selection and cancel actions. onActivityResult sends camera and
 * gallery results through startCrop, then bitmapToBase64 encodes the crop and passes it to
 * window.H5.cropChange. Pending file-chooser callbacks are answered in the same method, and share
 * data from the presenter arrives in showShareMessage.
 */
package com.fendatix.changan.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.app.JsBridge;
import com.fendatix.changan.bean.ShareMessageBean;
import com.fendatix.changan.presenter.ShareMessagePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.ui.activity.share.PlatformShareDialog;
import com.fendatix.changan.view.ShareMessageView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.ProgressWebView;
import com.alrano.photopicker.UriUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseWebNoTitleActivity extends DkBaseActivity<ShareMessageView, ShareMessagePresenter> implements ShareMessageView{
    @Bind(R.id.baseWebView)
    protected ProgressWebView mWebView;

    @Bind(R.id.view_title)
    CustomTitleView viewTitle;

    /**
     * Photo-source dialog created in finishThisActivity; the REQUEST_CROP branch cancels it, so it
     * must exist before any crop result arrives.
     */
    AlertDialog mDialog;
    /**
     * onActivityResult answers the pending upload callbacks only for this request code.
     */
    static final int FILE_CHOOSER_REQUEST_CODE = 2;
    /**
     * Single-URI chooser callback, used only when mUploadMessageArray is null and cleared after
     * one answer.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-URI chooser callback that takes priority over mUploadMessage; handleFileChooserResult
     * clears it after one answer so each chooser request is answered exactly once.
     */
    ValueCallback<Uri[]> mUploadMessageArray;

    /**
     * These three codes must differ from each other and from FILE_CHOOSER_REQUEST_CODE, because
     * onActivityResult dispatches on all of them with the same requestCode.
     */
    final int REQUEST_CAMERA = 111;// 拍照
    final int REQUEST_GALLERY = 222;// 相册
    final int REQUEST_CROP = 333;// 裁剪

    /**
     * Path without an extension: the camera branch appends ".jpg" to find the image to crop, and
     * every crop result replaces it with a new UUID-named path.
     */
    String mPhotoPath;//拍照保存后图片本地路径

    // 裁剪图片的大小
    final int CROP_SIZE = 150;

    //umeng分享
    private UMShareListener mShareListener = new BaseWebNoTitleShareListener(this);;
    /**
     * Runs on the main thread for every String posted on the event bus. Only the exact text
     * "MyJsBridger" opens the dialog and any other string is ignored; msg must be non-null because
     * equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String msg) {
        if (msg.equals("MyJsBridger")) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_photograph, null);
            mDialog = new AlertDialog.Builder(this).create();
            // The dialog is shown first, then its window is widened to MATCH_PARENT, given
            // contentView and anchored at the bottom, which produces a full-width bottom sheet.
            mDialog.show();
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setContentView(contentView);
            window.setGravity(Gravity.BOTTOM);

            TextView photograph = (TextView) contentView.findViewById(R.id.photograph);
            TextView selectforlocal = (TextView) contentView.findViewById(R.id.selectforlocal);
            TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
            // Each listener receives this activity rather than a copy of its state.
            photograph.setOnClickListener(new BaseWebNoTitleImageCaptureClickListener(this));
            selectforlocal.setOnClickListener(new BaseWebNoTitleGalleryClickListener(this));
            cancel.setOnClickListener(new CancelClickListener(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web_no_title;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        final Intent intent = getIntent();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getProgressbar().setVisibility(View.GONE);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String context = intent.getStringExtra("content");
        // The title bar is hidden when the title extra is empty or exactly "101"; otherwise it
        // shows the title with a back button.
        if (TextUtils.isEmpty(title)||title.equals("101")){
            viewTitle.setVisibility(View.GONE);
        } else {
            viewTitle.setVisibility(View.VISIBLE);
            viewTitle.setTitle(title);
            viewTitle.setLeftButtonIcon(R.mipmap.icon_newback,new BaseWebNoTitleBackClickListener(this));
            viewTitle.showLeftButton();
        }
        // With no url, the content extra is rendered as HTML. With neither, init returns before
        // any client is set, so the WebView stays blank and keeps its default clients.
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(context)) {
                return;
            }
            StringBuilder sb = new StringBuilder(context);

            // setTextZoom is used above HONEYCOMB_MR2 and 300 renders text at three times normal
            // size; older devices fall back to the LARGEST text size.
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
            // Remote inspection of WebView contents is enabled only for debuggable builds on
            // KITKAT or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT
                    && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            //加载需要显示的网页
            JsBridge jsBridge = new JsBridge(this);
            // The page sees the bridge as window.JsBridge, and only in the url branch, so HTML
            // loaded from the content extra gets no bridge.
            mWebView.addJavascriptInterface(jsBridge, "JsBridge");
            mWebView.loadUrl(url);
        }
        // Both clients are attached after loading has started. Every path except the empty-content
        // return reaches this point.
        mWebView.setWebViewClient(new BaseWebNoTitleViewClient(this));

        mWebView.setWebChromeClient(new BaseWebNoTitleChromeClient(this));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through BaseWebNoTitleActivity$$ViewBinder after the base class
        // has finished its onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected ShareMessagePresenter createPresenter() {
        return new ShareMessagePresenter();
    }

    @Override
    protected void onDestroy() {
        // Releases the share SDK's per-activity state when the activity is destroyed.
        super.onDestroy();
        /**注意：分享的回调要写在OnDestroy方法**/
        UMShareAPI.get(this).release();
    }

    /**
     * The extra keys match the ones init reads. When both url and content are set, the url wins
     * and content is ignored.
     */
    public static Intent createIntent(String title, String url, String context) {
        Intent intent = new Intent(GlobalContext.getInstance(), BaseWebNoTitleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("content", context);
        return intent;
    }

    //展示分享的dialog
    private void showShareDialog(final ShareMessageBean bean) {
        PlatformShareDialog dialogPlatformShare = new PlatformShareDialog(this);
        dialogPlatformShare.setCancelListener(view -> dialogPlatformShare.dismiss());
        dialogPlatformShare.setItemClickListener((adapterView, view, i, l) -> {
            // Each grid item is a HashMap whose "ItemText" value selects a SHARE_MEDIA platform.
            // Text that matches none of the five leaves the platform unset before share is called.
            HashMap map = (HashMap) adapterView.getItemAtPosition(i);
            try {
                ShareAction action = new ShareAction(BaseWebNoTitleActivity.this)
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
                // The link card takes its url, title, thumbnail and description from the bean's
                // share_url, title, image and describe.
                UMWeb web = new UMWeb(bean.getShare_url());
                web.setTitle(bean.getTitle());//标题
                web.setThumb(new UMImage(BaseWebNoTitleActivity.this, bean.getImage()));  //缩略图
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

    @Override
    public void showShareMessage(ShareMessageBean bean) {
        showShareDialog(bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every result goes to the share SDK first. The file-chooser check and the photo switch
        // then run independently on the same requestCode.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // If no callback is pending, the chooser result belongs to no request and is dropped.
            if (null == mUploadMessage && null == mUploadMessageArray) return;

            // A cancelled or empty result becomes null, and that null is still delivered so the
            // WebView's pending chooser request completes.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // When both callbacks are set, the array callback is the one answered.
            if (mUploadMessageArray != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
        // Photo results are handled only on RESULT_OK, so a cancelled camera, gallery or crop step
        // ends the flow without calling the page.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_CAMERA:
                    // The captured image is read from mPhotoPath plus ".jpg", so the capture
                    // request must have saved the image at that path.
                    Uri uri = Uri.fromFile(new File(mPhotoPath + ".jpg"));
                    startCrop(uri, CROP_SIZE);
                    break;
                case REQUEST_GALLERY:
                    Uri pickedUri = intent.getData();// 得到裁剪之前的uri
                    if (pickedUri != null) {
                        // UriUtils resolves the picked URI to a file path, which is wrapped as a
                        // file URI before cropping.
                        File avatarFile = new File(UriUtils.getPath(this, pickedUri));
                        Uri avatarUri = Uri.fromFile(avatarFile);
                        startCrop(avatarUri, CROP_SIZE);// 开始裁剪
                    }
                    break;
                case REQUEST_CROP:
                    // Because startCrop asks for return-data, the CROP_SIZE square bitmap arrives
                    // in the "data" extra instead of as a file.
                    Bitmap bitmap = intent.getParcelableExtra("data");// 得到裁剪后的图片
                    String photoName = UUID.randomUUID().toString();
                    mDialog.cancel();
                    // The new path sits under ImageFiles.getImageDir() and is named by a random
                    // UUID, so the next camera result reads a different file.
                    this.mPhotoPath = ImageFiles.getImageDir() + photoName;
                    String base64 = bitmapToBase64(bitmap);
                    // The crop reaches the page as a data:image/jpg;base64 URL passed to
                    // window.H5.cropChange. If bitmapToBase64 returned null, the text "null" is
                    // concatenated instead.
                    mWebView.loadUrl("javascript:window.H5.cropChange('data:image/jpg;base64," + base64 + "')");
                    break;
            }

        }
    }

    /**
     * On RESULT_OK with data, collects the URI of every ClipData item, but a non-null data string
     * replaces that list with a single parsed URI. For example, two clip items and no data string
     * give a two-element array, while one picked file that has a data string gives one element.
     * Any other outcome delivers null, and the callback is cleared afterwards.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || mUploadMessageArray == null)
            return;
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            mUploadMessageArray.onReceiveValue(results);
            mUploadMessageArray = null;
        }

    /** 开始裁剪 */
    private void startCrop(Uri uri, int size) {
        // Sends the URI to an activity that handles the com.android.camera.action.CROP action. It
        // asks for a 1:1 crop scaled to size by size pixels and returned inline as a bitmap under
        // REQUEST_CROP.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    //bitmap转为base64
    public static String bitmapToBase64(Bitmap bitmap) {

        // Compresses the bitmap as JPEG at quality 100 and encodes it with Base64.DEFAULT, which
        // wraps the output into lines. A null bitmap or an IOException returns null.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                // Closing a ByteArrayOutputStream does not affect its buffer, so toByteArray still
                // returns the compressed bytes, and the second flush and close in finally do
                // nothing harmful.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
