/*
 * Singleton uploader. uploadFile reports the start through the main-thread handler, then hands the
 * file and form fields to a LooperRunnable on a new thread. upload posts one multipart request
 * with the shared client and posts the outcome back the same way. The listener is shared state,
 * read on the main thread only when each posted message runs, so a listener set later hears the
 * results of earlier uploads.
 */
package com.fendatix.changan.support;

import android.os.Handler;
import android.os.Looper;

import com.fendatix.changan.api.BackendHostInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one image file at a time as a multipart form (the file under the given field name plus
 * the given text fields) on a thread of its own, and tells the listener on the main thread how it
 * went: result 1 with the reply body on success, otherwise the HTTP status (or -1) and no body.
 */
public class ImageUploader2 {

    private static final ImageUploader2 INSTANCE = new ImageUploader2();

    /**
     * One client serves every upload and passes each request through BackendHostInterceptor.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(BackendHostInterceptor.INSTANCE).build();
    /**
     * Every listener call is posted here, so listeners run on the main thread whichever thread
     * finishes the upload.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UploadListener listener;

    public static ImageUploader2 getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the listener; the last one set before an upload ends hears its result.
     */
    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void uploadFile(String filePath, String fileKey, String requestUrl, Map params) {
        File file = new File(filePath);
        // fileCount is always 1, since one call sends one file.
        notifyListener(l -> l.onUploadStart(1));
        new Thread(new LooperRunnable(this, file, fileKey, requestUrl, params)).start();
    }

    /**
     * Sends the form and quits the calling thread's looper when done.
     */
    void upload(File file, String fileKey, String requestUrl, Map params) {
        // The file part is always labelled image/jpeg; a file that cannot be read fails when the
        // body is written, which ends in the IOException branch.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        for (Object key : params.keySet()) {
            Object value = params.get(key);
            // Keys and values become text through String.valueOf; a null value is sent as an empty
            // string rather than the text null.
            body.addFormDataPart(String.valueOf(key), value == null ? "" : String.valueOf(value));
        }
        Request request = new Request.Builder().url(requestUrl).post(body.build()).build();
        // try-with-resources closes the response, and its body with it, on every path.
        try (Response response = client.newCall(request).execute()) {
            String content = response.body() == null ? "" : response.body().string();
            // Any 2xx status becomes 1, so callers can tell success from a status such as 404 or
            // 500; the body is passed only on success.
            int code = response.isSuccessful() ? 1 : response.code();
            notifyListener(l -> {
                l.onUploadProgress(100);
                l.onUploadResult(code, code == 1 ? content : null);
            });
        } catch (IOException | IllegalArgumentException e) {
            notifyListener(l -> l.onUploadResult(-1, null));
        }
        // Quits only a worker thread's looper, so that thread's loop can end; the main looper
        // keeps running.
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper()) {
            looper.quit();
        }
    }

    private void notifyListener(ListenerCall call) {
        // listener is read when the message runs, not when it is posted, so a listener that is
        // null at that moment drops the call.
        mainHandler.post(() -> {
            if (listener != null) {
                call.call(listener);
            }
        });
    }

    private interface ListenerCall {
        void call(UploadListener listener);
    }

    /**
     * What an upload reports, in this order: start, progress, result.
     */
    public interface UploadListener {
        void onUploadStart(int fileCount);

        void onUploadProgress(int progress);

        void onUploadResult(int result, String content);
    }
}
