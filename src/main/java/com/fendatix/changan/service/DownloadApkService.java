/*
 * IntentService that downloads an APK from the "url" extra into appupdate/appupdate.apk on
 * external storage, with a RemoteViews notification showing progress. onStartCommand runs first on
 * the main thread: it stores the url, and through showNotification it picks the target file and
 * posts a 0% notification. onHandleIntent then runs on the worker thread, creates the folder and
 * file, and streams the download. The outcome goes as a message to DownloadHandler, which installs
 * the APK or shows the failure text.
 */
package com.fendatix.changan.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 使用一个后台的Service来下载apk,并提供一个notification来显示下载的进度。
 */
public class DownloadApkService extends IntentService {

    /**
     * appDirName:下载目录的名称，该目录位于外部存储根目录下。
     * DOWNLOAD_DIR:下载目录相对外部存储根目录的路径。
     */
    private static final String appDirName = "appupdate";
    /**
     * These message codes are read by DownloadHandler, which matches them as the literals 0 and 1.
     */
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_FAILURE = 1;
    public static final String DOWNLOAD_DIR = File.separator + appDirName + File.separator;
    private NotificationManager notificationManager = null;
    private Notification notification = null;
    private Intent intent = null;
    private PendingIntent pendingIntent = null;

    private File downloadDir;
    File apkFile;
    private String url;
    private String downloadUrl;
    private RemoteViews notificationView;

    /**
     * The handler is created when the service is constructed on the main thread, so its messages
     * are handled there even though onHandleIntent sends them from the worker thread.
     */
    private Handler handler = new DownloadHandler(this);

    public DownloadApkService() {
        super("com.fendatix.changan.service.DownloadApkService");
        Log.e("JP", this + " is DownloadApkService constructed");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.e("JP", "begin onHandleIntent() in " + DownloadApkService.this);
        Message msg = handler.obtainMessage();
        msg.what = MSG_SUCCESS;


        // downloadDir and apkFile stay null when external storage is not mounted. downloadFile
        // then receives a null file, and opening the FileOutputStream throws, which ends up as
        // MSG_FAILURE.
        if (downloadDir != null && !downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        if (apkFile != null && !apkFile.exists()) {
            try {
                apkFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {

            long length = downloadFile(url, apkFile);
            // A download of zero bytes sends no message, so neither the install nor the failure
            // text follows.
            if (length > 0) {
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            // Any exception, including the 404 check in downloadFile, reuses msg with MSG_FAILURE.
            msg.what = MSG_FAILURE;
            handler.sendMessage(msg);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // 下载地址
        url = intent.getStringExtra("url");
        // This runs before super.onStartCommand queues the intent, so url and the file fields are
        // set before the worker thread reads them.
        showNotification();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 供 {@link DownloadHandler} 更新通知栏进度
     */
    static void showProgress(DownloadApkService service, long current, long total) {
        service.updateProgress(current, total);
    }

    private void showNotification() {
        String dir = DOWNLOAD_DIR;
        downloadUrl = url;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            downloadDir = new File(Environment.getExternalStorageDirectory(), dir);
            apkFile = new File(downloadDir.getPath(), "appupdate" + ".apk");
        }

        notificationManager = (NotificationManager) GlobalContext.getInstance().getSystemService(GlobalContext.getInstance().NOTIFICATION_SERVICE);
        notification = new Notification(R.mipmap.app_logo, "正在下载...", System.currentTimeMillis());
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        intent = new Intent();

        pendingIntent = PendingIntent.getActivity(GlobalContext.getInstance(), 0, intent, 0);
        notification.contentIntent = pendingIntent;
        notificationView = new RemoteViews(getPackageName(), R.layout.layout_notification_update);

        notificationView.setProgressBar(R.id.progress, 100, 0, false);
        notificationView.setTextViewText(R.id.tv_progress, "0%");

        notification.contentView = notificationView;
        // The layout id doubles as the notification id, so updateProgress replaces this same
        // notification.
        notificationManager.notify(R.layout.layout_notification_update, notification);
    }


    private void updateProgress(long current, long total) {
        // DownloadHandler reports failure as (0, -1): since 0 > -1 the failure text is chosen, and
        // the percentage works out to 0%. Success comes as (100, 100).
        if (current == total) {
            notificationView.setTextViewText(R.id.tv_txt, "下载完成");
        } else if (current > total) {
            notificationView.setTextViewText(R.id.tv_txt, "下载失败，请检查网络连接");
        } else {
            notificationView.setTextViewText(R.id.tv_txt, "正在下载...");
        }
        // This is an integer percentage; for example, 1,500,000 of 3,000,000 bytes gives 50%.
        notificationView.setTextViewText(R.id.tv_progress, 100 * current / total + "%");
        notificationView.setProgressBar(R.id.progress, (int) total, (int) current, false);
        notification.contentView = notificationView;
        notificationManager.notify(R.layout.layout_notification_update, notification);
    }


    /**
     * 下载指定URL到指定文件中
     *
     * @param strUrl
     * @param outputFile
     * @return 下载的字节数
     */
    public long downloadFile(String strUrl, File outputFile) throws Exception {
        HttpURLConnection httpConnection = null;
        InputStream urlStream = null;
        FileOutputStream fileOutputStream = null;

        long bytesOfInput = 0;

        try {

            URL url = new URL(strUrl);
            httpConnection = (HttpURLConnection) url.openConnection();

            // header
            httpConnection.setRequestProperty("User-Agent", "PacificHttpClient");

            // Both timeouts are in milliseconds, so 200 seconds each.
            httpConnection.setConnectTimeout(200000);
            httpConnection.setReadTimeout(200000);

            // this will be useful so that you can show a typical 0-100%
            // progress bar
            int fileLength = httpConnection.getContentLength();

            // Only 404 is treated as an error here; other status codes go on to getInputStream.
            int responseCode = httpConnection.getResponseCode();
            // Check for error codes:
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                // 文件未找到出错处理
                throw new Exception("fail!");
            }

            // download the file
            urlStream = httpConnection.getInputStream();

            fileOutputStream = new FileOutputStream(outputFile, false);

            byte[] bfferReader = new byte[3 * 1024 * 1024]; // 3M

            int bytesRead = 0;

            //已下载的百分比
            int baffer = 0;

            int times = 0;

            //进度每增加一个百分点才向通知栏更新一次UI
            while ((bytesRead = urlStream.read(bfferReader)) != -1) {
                fileOutputStream.write(bfferReader, 0, bytesRead);

                bytesOfInput += bytesRead;
                if (fileLength > 0) {
                    // The percentage of bytes received; for example, 600,000 of 2,000,000 bytes
                    // gives 30. When the server sends no length it stays 0 and no progress is
                    // shown.
                    baffer = (int) (bytesOfInput * 100 / fileLength);
                }

                // The first chunk always triggers an update. After that, a chunk updates whenever
                // the percentage exceeds times, which grows by one per update. For example, after
                // a jump to 30%, every later chunk updates until times reaches 30.
                if (fileLength > 0 && (times == 0 || baffer - 0 > times)) {
                    times++;
                    updateProgress(bytesOfInput, httpConnection.getContentLength());
                }
            }

        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (urlStream != null) {
                urlStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
        // This is reached only when the stream ended normally; otherwise the exception propagates
        // to onHandleIntent after the finally block closes everything.
        return bytesOfInput;
    }


    /**
     * 安装指定的APK文件
     *
     * @param context
     * @param file    要安装的 apk 文件
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // A file Uri with the APK MIME type hands the file to the system installer.
        // FLAG_ACTIVITY_NEW_TASK is required because the caller passes the application context,
        // not an activity.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

}
