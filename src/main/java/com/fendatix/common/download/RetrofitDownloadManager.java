/*
 * Runs one download for each downloadFile call. A synchronous Retrofit call on the io scheduler
 * streams the body into the configured file. It emits long arrays whose length tells what
 * happened. On the main thread the subscriber turns these arrays into adapter calls, cancels the
 * notification whenever the download ends and may start the installer. The subscription is not
 * kept, so a running download cannot be cancelled from this class.
 */
package com.fendatix.common.download;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.fendatix.common.api.ManagerFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Downloads a URL into the configured file on the io scheduler and reports progress to the
 * configured adapter on the main thread. A finished APK is handed to the installer when the
 * config says so.
 */
public class RetrofitDownloadManager {

    /**
     * One fixed id, so finish cancels the same notification that downloadFile posted; downloads
     * running at the same time share it.
     */
    private static final int NOTIFICATION_ID = 0x646c;

    private final RetrofitDownloadConfig config;

    public RetrofitDownloadManager(RetrofitDownloadConfig config) {
        this.config = config;
    }

    public void downloadFile(final String url) {
        if (config.notification != null) {
            notificationManager().notify(NOTIFICATION_ID, config.notification);
        }
        Observable.create(new Observable.OnSubscribe<long[]>() {
            @Override
            public void call(Subscriber<? super long[]> subscriber) {
                try {
                    Response<ResponseBody> response = ManagerFactory.getFactory()
                            .getManager(RetrofitDownloadService.class).downloadFile(url).execute();
                    // A non-2xx answer is sent as a one-element array holding only the status,
                    // such as {404}, and no file is written.
                    if (!response.isSuccessful()) {
                        subscriber.onNext(new long[]{response.code()});
                        subscriber.onCompleted();
                        return;
                    }
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    long done = 0;
                    // Progress is sent after every chunk of at most 8192 bytes as {code, total,
                    // done}; total comes from contentLength and is -1 when the length is unknown.
                    byte[] buffer = new byte[8192];
                    // Try-with-resources closes both streams before the final event, so the file
                    // is complete when success is reported.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(config.savingFile)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            subscriber.onNext(new long[]{response.code(), total, done});
                        }
                    }
                    // The trailing 1 only makes the array four long, which marks success, e.g.
                    // {200, 5000, 5000, 1}.
                    subscriber.onNext(new long[]{response.code(), total, done, 1});
                    subscriber.onCompleted();
                } catch (IOException e) {
                    // Errors reading the stream or writing the file reach onError, which also
                    // cancels the notification.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).onBackpressureLatest().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<long[]>() {
                    @Override
                    public void onNext(long[] state) {
                        int code = (int) state[0];
                        // The array length picks the case: 1 means failure, 3 means progress, and
                        // anything else (4) means success.
                        if (state.length == 1) {
                            // The notification is cancelled before the adapter hears the result.
                            finish();
                            config.adapter.onDownloadFailure(code, url);
                        } else if (state.length == 3) {
                            config.adapter.onDownloading(code, url, state[1], state[2]);
                        } else {
                            finish();
                            config.adapter.onDownloadSuccess(code, url);
                            if (config.autoInstallApk) {
                                install();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                        config.adapter.onDownloadError(e);
                    }
                });
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) config.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void finish() {
        if (config.notification != null) {
            notificationManager().cancel(NOTIFICATION_ID);
        }
    }

    private void install() {
        Context context = config.context;
        // The authority is the package name plus .provider, so the app must declare a FileProvider
        // with that authority whose paths cover the folder of savingFile.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", config.savingFile);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
