/*
 * Shows web pages in a WebView that is wired to its Activity for file and photo picking, device
 * location and voice recording. Construction runs initWebView, which stores the Activity, asks for
 * runtime permissions, sets up location and the recorder, and registers RecordJsInterface under
 * the name AndroidXM so page script can call it. When ChromeClient opens a file chooser, it stores
 * the page's callback in uploadMessage or uploadMessageForAndroid5 and starts an Activity with one
 * of the REQUEST_ codes; the hosting Activity must later deliver the result into that field.
 * Results for page script go back through loadUrl with javascript: URLs posted to the UI thread,
 * and release() must be called to stop location updates and drop the recording.
 */
package com.torvovio.fast.hollyucjar;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XMWebView extends WebView {

    /**
     * Request codes passed to startActivityForResult; the hosting Activity matches them to decide
     * which stored callback gets the result, with the ANDROID5 codes going to
     * uploadMessageForAndroid5 and the others to uploadMessage.
     */
    public static final int REQUEST_FILE_CHOOSER = 0xFFFF;
    public static final int REQUEST_FILE_CHOOSER_ANDROID5 = 0xFFFE;
    public static final int REQUEST_CAMERA = 0xFFFD;
    public static final int REQUEST_CAMERA_ANDROID5 = 0xFFFC;
    /**
     * Set from the constructor's Context in initWebView; used for permissions, system services,
     * dialogs and starting activities.
     */
    Activity activity;

    /**
     * Pending file-input callbacks for the single-Uri and Uri-array chooser APIs; each is set just
     * before an Activity is launched and cleared by the hosting Activity once answered.
     */
    ValueCallback<Uri> uploadMessage;
    ValueCallback<Uri[]> uploadMessageForAndroid5;

    public ValueCallback<Uri> getmUploadMessage() {
        return uploadMessage;
    }

    public ValueCallback<Uri[]> getmUploadMessageForAndroid5() {
        return uploadMessageForAndroid5;
    }

    public void setmUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    public void setmUploadMessageForAndroid5(ValueCallback<Uri[]> uploadMessageForAndroid5) {
        this.uploadMessageForAndroid5 = uploadMessageForAndroid5;
    }

    private LocationManager locationManager;
    private LocationReceiver locationListener;
    Handler handler;
    VoiceRecorder voiceRecorder;

    /**
     * Moves its work onto the UI thread through View.post, wrapping itself in a RecordTimeoutTask.
     */
    class RecordTimeoutRunnable implements Runnable {
        final XMWebView webView = XMWebView.this;

        @Override
        public void run() {
            post(new RecordTimeoutTask (this));
        }

    }

    RecordTimeoutRunnable recordTimeout;


    public XMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    public XMWebView(Context context) {
        super(context);
        initWebView(context);
    }

    private void initLocation() {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationReceiver();
    }

    /**
     * Receives fixes from LocationManager and posts each one to the UI thread inside a
     * LocationTask; status and provider changes are ignored.
     */
    class LocationReceiver implements LocationListener {
        final XMWebView webView = XMWebView.this;

        @Override
        public void onLocationChanged(Location location) {
            post(new LocationTask(this, location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    private void initVoiceRecorder() {
        // Recordings go under external storage, in a folder named after the app's package.
        String voiceDirPath = Environment.getExternalStorageDirectory() + "/" + activity.getPackageName() + "/audio";
        voiceRecorder = VoiceRecorder.getInstance(voiceDirPath);
        voiceRecorder.setListener(new RecordStartListener(this));
    }

    private void requestAppPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks for storage, microphone and camera together on API 23 and up; the answer is not
            // waited for, so each feature checks its own permission again before use.
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                    1);
        }
    }

    /**
     * Methods exposed to page script as AndroidXM; script calls them on a WebView background
     * thread, so anything that touches the view goes through post.
     */
    class RecordJsInterface {
        final XMWebView webView = XMWebView.this;

        /**
         * loadUrl must run on the UI thread, so script results are posted; the page receives them
         * as named javascript: function calls.
         */
        private void postLoadUrl(final String js) {
            post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(js);
                }
            });
        }

        @JavascriptInterface
        public void getLocation() {
            List<String> providers = locationManager.getProviders(true);
            String locationProvider = null;
            // Prefers the network provider over GPS when both are enabled, and reports failure to
            // the page when neither is.
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationProvider = LocationManager.GPS_PROVIDER;
            } else {
                postLoadUrl("javascript:hollyGetLocationFailed('没有可用的位置提供器')");
                return;
            }

            // Passes only when both fine and coarse location are granted.
            if(!AppUtils.hasPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})){
                postLoadUrl("javascript:hollyGetLocationFailed('没有定位权限')");
                return;
            }

            try {
                // Zero minimum time and distance ask for updates as often as the provider sends
                // them; each one arrives at LocationReceiver until stopLocationUpdates removes the
                // listener.
                locationManager.requestLocationUpdates(locationProvider, 0L, 0.0f, locationListener);
            }catch (Exception ex){
                postLoadUrl("javascript:hollyGetLocationFailed('定位失败,可能没有定位权限')");
            }
        }

        @JavascriptInterface
        public void recordStart() {
            // Checks the microphone permission, the storage permission and mounted storage in that
            // order, reports the first failure to the page and does not start.
            if (!AppUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                postLoadUrl("javascript:hollyGetLocationFailed('没有录音权限')");
                return;
            }
            if (!AppUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                postLoadUrl("javascript:hollyGetLocationFailed('没有写入权限')");
                return;
            }
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                postLoadUrl("javascript:hollyGetLocationFailed('当前暂无内存卡')");
                return;
            }
            try {
                voiceRecorder.start();
            } catch (Exception ex) {
                // Releases the recorder when start throws, then reports the failure to the page.
                voiceRecorder.release();
                postLoadUrl("javascript:hollyGetLocationFailed('没有录音权限')");
            }
        }

        @JavascriptInterface
        public void recordStop(){
            // Stop and cancel are handed to the UI thread as tasks instead of running on the
            // script thread.
            post(new RecordStopTask (this));
        }

        @JavascriptInterface
        public void recordCancel(){
            post(new RecordCancelTask (this));
        }
    }



    private void initWebView(Context context) {
        // The Context must be an Activity, or this cast throws; activity is set first because the
        // next three calls use it.
        activity = (Activity) context;
        // The Handler is bound to the Looper of the thread that builds the view.
        handler = new Handler();
        requestAppPermissions();
        initLocation();
        initVoiceRecorder();
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        // Pages are always loaded from the network, never from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultFontSize(18);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebChromeClient(new ChromeClient());
        setWebViewClient(new XMWebViewClient());
        // Exposes RecordJsInterface to script as window.AndroidXM; on API 17 and up, only methods
        // marked @JavascriptInterface can be reached.
        addJavascriptInterface(new RecordJsInterface(), "AndroidXM");
        // Remote debugging is switched on only for debuggable builds on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    class ChromeClient extends WebChromeClient {
        final XMWebView webView = XMWebView.this;

        /**
         * Handles the openFileChooser path. Image types show the camera-or-document chooser; video
         * and all other types save the callback in uploadMessage and open a picker directly, whose
         * result comes back under REQUEST_FILE_CHOOSER.
         */
        private void showChooser(ValueCallback<Uri> callback, String type) {
            if (type.startsWith("image")) {
                List<String> items = new ArrayList<>();

                items.add("拍照");
                items.add("文档");
                new ChooserDialog.Builder(activity).setTitle("图片").
                        setItems(items).
                        setOnItemSelectListener(
                                new ChooserOptionListener(this, callback)
                        ).setOnFinishListener(
                        new ChooserFinishListener(this, callback)
                ).build().show();
            } else if (type.startsWith("video")) {
                uploadMessage = callback;
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                pickIntent.setType("video/*");
                activity.startActivityForResult(
                        Intent.createChooser(pickIntent, "File Chooser"),
                        XMWebView.REQUEST_FILE_CHOOSER);
            } else {
                uploadMessage = callback;
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                pickIntent.setType("*/*");
                activity.startActivityForResult(
                        Intent.createChooser(pickIntent, "File Chooser"),
                        XMWebView.REQUEST_FILE_CHOOSER);
            }
        }

        public void openFileChooser(ValueCallback<Uri> callback) {
            // The one-argument form has no type, so the empty string falls to the any-file branch.
            showChooser(callback, "");
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            chooseFiles(filePathCallback, fileChooserParams);
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> callback, String type) {
            showChooser(callback, type);
        }

        public void openFileChooser(ValueCallback<Uri> callback, String type, String capture) {
            showChooser(callback, type);
        }

        /**
         * Uses only the first accepted type. Image types show the camera-or-document chooser with
         * ImageSourceListener, video types open a video picker, and other types or an empty list
         * open a picker for any file.
         */
        private void chooseFiles(ValueCallback<Uri[]> callback, FileChooserParams params) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (params.getAcceptTypes().length != 0) {
                    String type = params.getAcceptTypes()[0];
                    if (type.startsWith("image")) {
                        List<String> items = new ArrayList<>();

                        items.add("拍照");
                        items.add("文档");
                        new ChooserDialog.Builder(activity).setTitle("图片").
                                setItems(items).
                                setOnItemSelectListener(
                                        new ImageSourceListener(XMWebView.this, callback)
                                ).setOnFinishListener(
                                new ChooserDismissListener(this, callback)
                        ).build().show();
                    } else if (type.startsWith("video")) {
                        uploadMessageForAndroid5 = callback;
                        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        pickIntent.setType("video/*");
                        activity.startActivityForResult(
                                Intent.createChooser(pickIntent, "File Browser"),
                                XMWebView.REQUEST_FILE_CHOOSER_ANDROID5);
                    } else {
                        uploadMessageForAndroid5 = callback;
                        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        pickIntent.setType("*/*");
                        activity.startActivityForResult(
                                Intent.createChooser(pickIntent, "File Browser"),
                                XMWebView.REQUEST_FILE_CHOOSER_ANDROID5);
                    }
                } else {
                    uploadMessageForAndroid5 = callback;
                    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    pickIntent.setType("*/*");
                    activity.startActivityForResult(
                            Intent.createChooser(pickIntent, "File Browser"),
                            XMWebView.REQUEST_FILE_CHOOSER_ANDROID5);
                }
            }
        }
    }

    private class XMWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            return false;
        }
    }

    /**
     * Stops location updates and discards the current recording; each field is set to null, so a
     * second call does nothing.
     */
    public void release() {
        if (locationManager != null) {
            stopLocationUpdates();
            locationManager = null;
        }
        if (voiceRecorder != null) {
            voiceRecorder.deleteRecording();
            voiceRecorder = null;
        }
    }

    final void stopLocationUpdates() {
        // Skips removal unless both location permissions are granted.
        if (!AppUtils.hasPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            return;
        }
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Reads the output path before releasing the recorder, then uploads that file and hands the
     * outcome to UploadWebCallback.
     */
    final void finishRecording() {
        String outputPath = voiceRecorder.getOutputPath();
        voiceRecorder.release();

        String url = "http://im.service.example/open_platform/uploadVoiceFile";
        HttpManager.getInstance().upload(outputPath, url, new UploadWebCallback(this));
    }

    public interface LoadListener {
        void onLoadFailed();
    }

    /**
     * Shows a blocking progress dialog, then requests a URL with the account and chat values
     * appended directly to the query string; UrlLoadCallback receives the response along with
     * params and the load listener.
     */
    public void fetchUrl(String accountId, String chatId, Map<String, String> params, LoadListener callback) {
        showProgress("请稍后...", false);
        String urlpart = "http://a1.service.example/";
        String accessPart = "commonInte?md5=YOUR_MD5_KEY&flag=401&accountId=" + accountId + "&chatId=" + chatId;
        String url = urlpart + accessPart;
        HttpManager.getInstance().get(url, new UrlLoadCallback(this, params, callback));
    }

    private ProgressDialog progressDialog;

    protected void showProgress(String msg, boolean cancelable) {
        // Returns while a dialog is already showing, so overlapping loads share one dialog instead
        // of stacking them.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog exists or the dialog is already gone.
     */
    protected void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
