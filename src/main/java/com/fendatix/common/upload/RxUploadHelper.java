/*
 * Uploads files through Retrofit on the Rx io scheduler, parses each response body with Gson into
 * the type argument declared by the listener's class, and delivers results and errors to an
 * OnUploadListener on the Android main thread. A Builder collects the url, query parameters, part
 * key, file name, description and optional size limit, and build() hands the Builder itself to the
 * private constructor. upload(File) sends one file; upload(List) and uploadByPath send one request
 * per file, optionally compressing each one first, and report completion; uploadMut sends every
 * file in a single multipart body. The subscription field keeps the latest upload so release() can
 * cancel it.
 */
package com.fendatix.common.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.utils.android.ContextHolder;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <h1>Upload image easy by Retrofit with Rx.</h1>
 */
public class RxUploadHelper {

    /**
     * Created lazily by getService() on first use.
     */
    private RetrofitUploadService service;
    private Gson gson;

    /**
     * Kept by reference, not copied, so any change made to the Builder after build() affects later
     * calls.
     */
    private Builder builder;
    private Subscription subscription;


    /**
     * Builds a single-file multipart request: the file becomes the part named builder.fileKey, and
     * the description is sent as a separate "description" part.
     */
    private Call<ResponseBody> buildCall(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // An empty builder.fileName means the file's own name is used; for example "a.png" is sent
        // as "a.png".
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(this.builder.fileKey,
                TextUtils.isEmpty(this.builder.fileName) ? file.getName() : this.builder.fileName,
                requestBody);
        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), this.builder.description);
        return getService().uploadFileWithParams(this.builder.url, this.builder.params, requestBody, filePart);
    }

    private Gson getGson() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    /**
     * Finds the type Gson should produce from the class of the object passed in, usually the
     * listener. The first generic interface is tried, then the generic superclass. If neither
     * gives a parameterized type, the result falls back to Map.class. A null listener also ends in
     * Map.class, because getClass() throws and both catch blocks absorb the throw. The listener
     * therefore needs a class such as an anonymous class that names its type argument directly,
     * e.g. new OnUploadListener<Foo>(){...} yields Foo.
     */
    private static Type getResultType(Object service) {
        Type type;
        try {
            ParameterizedType parameterizedType = (ParameterizedType) service.getClass().getGenericInterfaces()[0];
            type = parameterizedType.getActualTypeArguments()[0];
        } catch (Throwable t) {
            try {
                ParameterizedType parameterizedType = (ParameterizedType) service.getClass().getGenericSuperclass();
                type = parameterizedType.getActualTypeArguments()[0];
            } catch (Throwable e) {
                type = Map.class;
            }
        }
        return type;
    }

    private RetrofitUploadService getService() {
        if (service == null) {
            service = ManagerFactory.getFactory().getManager(RetrofitUploadService.class);
        }

        return service;
    }

    public static void release(RxUploadHelper helper) {
        if (null != helper) {
            helper.release();
        }
    }

    /**
     * Puts all files into one multipart body, each under the same builder.fileKey. If
     * builder.fileName is set, every part gets that same name.
     */
    public Call<ResponseBody> buildMutCall(List<File> files) {
        /**
         *
         * 构造多文件上传 Body
         */
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        RequestBody requestBody = null;
        for (File file : files) {
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            multipartBuilder.addFormDataPart(this.builder.fileKey,
                    TextUtils.isEmpty(this.builder.fileName) ? file.getName() : this.builder.fileName,
                    requestBody);
        }
        // FORM sets the body's content type to multipart/form-data instead of OkHttp's default of
        // multipart/mixed.
        multipartBuilder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = multipartBuilder.build();
        return getService().uploadFileWithParams(builder.url, builder.params, multipartBody);
    }

    /**
     * compress file.
     *
     * @param context   Context
     * @param sourceImg original file
     * @param limitSize size to compress.
     * @return compressed file
     * @throws IOException
     */
    public static File compress(Context context, File sourceImg, long limitSize) throws IOException {
        // A file strictly smaller than the limit is returned unchanged; a file exactly at the
        // limit is still compressed.
        if (sourceImg.length() < limitSize)
            return sourceImg;

        int height = 800, width = 400;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image dimensions into options, without allocating
        // pixels. A fresh Options is then created so that the real decode is not bounds-only.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourceImg.getPath(), options);
        int scale = calculateInSampleSize(options, width, height);
        options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        File file = generateCompressFile(context, sourceImg);
        int quality = 100;
        FileOutputStream stream;
        // Each pass re-decodes the source, because the previous bitmap is recycled. It then
        // overwrites the output as JPEG at a quality 10 lower than the last pass: 90, 80 and so on
        // down to 10. At most nine passes run before the guard returns whatever was last written.
        do {
            // stop before the stream would truncate the last written result
            if (quality - 10 < 10) {
                return file;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(sourceImg.getPath(), options);
            stream = new FileOutputStream(file);

            quality -= 10;
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
        } while (file.length() > limitSize);

        return file;
    }

    /**
     * Inserts "_compressed" before the last dot, or appends it when there is none. For example
     * "photo.jpg" becomes "photo_compressed.jpg" and "photo" becomes "photo_compressed", placed in
     * the app cache directory. The same source name always maps to the same file, which is
     * overwritten.
     */
    private static File generateCompressFile(Context context, File sourceImg) {
        StringBuilder filePath = new StringBuilder(sourceImg.getName());
        int index = filePath.lastIndexOf(".");
        if (index < 0) {
            filePath.append("_compressed");
        } else {
            filePath.insert(index, "_compressed");
        }
        return new File(context.getCacheDir(), filePath.toString());
    }

    /**
     * Picks a power-of-two decode sample size. Note that the local "width" holds outHeight and is
     * compared with reqHeight. Example with a 4000x3000 (w x h) image and req 400x800: width=3000
     * and height=4000 exceed the limits. Halves give w=1500 and h=2000; at 1 both exceed, so the
     * size becomes 2. Then 1500/2=750 is not above 800, so 2 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outHeight;
        int height = options.outWidth;
        int sampleSize = 1;
        if (width > reqHeight || height > reqWidth) {
            int w = width / 2;
            int h = height / 2;
            while (w / sampleSize > reqHeight && h / sampleSize > reqWidth) {
                sampleSize = sampleSize * 2;
            }
        }
        return sampleSize;
    }

    /**
     * upload one file.
     *
     * @param file     file
     * @param listener Listener
     * @return Upload state
     */
    public <T> boolean upload(File file, OnUploadListener<T> listener) {
        if (null == file)
            return false;

        // Cancels any previous upload held by this helper before starting a new one.
        release();
        // Only one request is made and no compression is applied, even when limitSize is set.
        // onUploadCompleted is never called on this path.
        subscription = Observable.just(file).map(new Func1<File, T>() {
            @Override
            public T call(File file) {
                try {
                    Response<ResponseBody> response = buildCall(file).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        return getGson().fromJson(json, getResultType(listener));
                    } else {
                        // A non-2xx status and a network IOException both become
                        // RuntimeExceptions, so either one reaches onUploadError on the main
                        // thread.
                        throw new RuntimeException("error response code:" + response.code());
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        if (null != listener) {
                            listener.onUpload(t);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (null != listener) {
                            listener.onUploadError(throwable);
                        }
                    }
                });
        return true;
    }

    /**
     * up multiple path.
     *
     * @param filePaths target paths.
     * @param listener  Listener
     * @return Upload state.
     */
    public <T> boolean uploadByPath(List<String> filePaths, OnUploadListener<T> listener) {
        // Returns false without calling the listener for a null or empty list. Otherwise each path
        // is wrapped as a File without any existence check, and the work goes to upload(List).
        if (null == filePaths || filePaths.isEmpty()) {
            return false;
        }

        List<File> files = new ArrayList<>();
        for (String path : filePaths) {
            files.add(new File(path));
        }

        return this.upload(files, listener);
    }

    /**
     * upload multiple file.
     *
     * @param files    files.
     * @param listener Listener
     * @return upload state.
     */
    public <T> boolean uploadMut(List<File> files, OnUploadListener<T> listener) {
        if (null == files || files.isEmpty()) {
            return false;
        }
        // Sends all files in one request built by buildMutCall, with no compression. A single
        // parsed result goes to onUpload, and onUploadCompleted is not called.
        subscription = Observable.just(files).map(new Func1<List<File>, T>() {
            @Override
            public T call(List<File> files) {
                try {
                    Response<ResponseBody> response = buildMutCall(files).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        return new Gson().fromJson(json, getResultType(listener));
                    } else {
                        throw new RuntimeException("error response code:" + response.code());
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        if (null != listener) {
                            listener.onUpload(t);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (null != listener) {
                            listener.onUploadError(throwable);
                        }
                    }
                });
        return true;
    }

    /**
     * construct
     *
     * @param builder Builder
     */
    private RxUploadHelper(Builder builder) {
        this.builder = builder;
    }

    /**
     * Unsubscribing stops delivery to the listener. The field is left set, so calling release()
     * again is harmless.
     */
    public void release() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    /**
     * Files are emitted in list order. Each one is optionally compressed and then uploaded in its
     * own request, one after another on the io thread. Every parsed result is collected and passed
     * to onUpload. onUploadCompleted receives the whole list only when every file succeeded.
     */
    public <T> boolean upload(List<File> files, OnUploadListener<T> listener) {
        if (null == files || files.isEmpty()) {
            return false;
        }

        // Only touched from main-thread callbacks, so it is filled in upload order.
        final List<T> uploaded = new ArrayList<>();
        Observable<File> observable = Observable.from(files);

        // A limitSize of 0 (the Builder default) or less skips compression entirely. Compression
        // needs the Context from ContextHolder.
        if (builder.limitSize > 0) {
            observable = observable.map(new Func1<File, File>() {
                @Override
                public File call(File file) {
                    try {
                        return compress(ContextHolder.get(), file, builder.limitSize);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }

        subscription = observable.map(new Func1<File, T>() {
            @Override
            public T call(File file) {
                Call<ResponseBody> call = buildCall(file);
                try {
                    Response<ResponseBody> response = call.execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        return getGson().fromJson(json, getResultType(listener));
                    } else {
                        throw new RuntimeException("error response code:" + response.code());
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        uploaded.add(t);
                        if (null != listener) {
                            listener.onUpload(t);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (null != listener) {
                            listener.onUploadError(throwable);
                        }
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        if (null != listener) {
                            listener.onUploadCompleted(uploaded);
                        }
                    }
                });
        return true;
    }


    /**
     * Holds the request settings read by RxUploadHelper each time a request is built. Setters
     * ignore null or empty values, so defaults stay in place.
     */
    public static class Builder {
        private String url;
        /**
         * The default part key is "file". An empty fileName means each file keeps its own name.
         * The description is always sent, even when empty.
         */
        private String fileKey = "file", fileName = "", description = "";
        private long limitSize;
        /**
         * Stays null until append() is first called.
         */
        private Map<String, Object> params;

        /**
         * @param url target url info.
         */
        public Builder(String url) {
            this.url = url;
        }

        /**
         * query parameters
         *
         * @param key   key
         * @param value value
         * @return Builder
         */
        public Builder append(String key, Object value) {
            // The map is created on first use. Appending an existing key replaces its earlier
            // value.
            if (null == this.params) {
                this.params = new HashMap<>();
            }
            this.params.put(key, value);
            return this;
        }

        /**
         * @return RxUploadHelper
         **/
        public RxUploadHelper build() {
            return new RxUploadHelper(this);
        }

        /**
         * @param desc desc
         * @return Builder
         **/
        public Builder description(String desc) {
            if (null != desc) {
                this.description = desc;
            }
            return this;
        }

        /**
         * @param key key
         * @return Builder
         **/
        public Builder fileKey(String key) {
            if (!TextUtils.isEmpty(key)) {
                this.fileKey = key;
            }
            return this;
        }

        /**
         * @param name name
         * @return Builder
         **/
        public Builder fileName(String name) {
            if (!TextUtils.isEmpty(name)) {
                this.fileName = name;
            }
            return this;
        }

        /**
         * @param limit limit
         * @return Builder
         **/
        public Builder limitSize(long limit) {
            // The value is stored as given. Only values above 0 turn on compression in
            // upload(List).
            this.limitSize = limit;
            return this;
        }
    }

    /**
     * The type argument T declared by the implementing class decides what Gson parses each
     * response into. When it cannot be found, results arrive as a Map.
     */
    public interface OnUploadListener<T> {
        /**
         * when upload succeed.
         *
         * @param result result
         */
        void onUpload(T result);

        /**
         * when upload completed, only effect when upload multiple file.
         *
         * @param result files
         */
        void onUploadCompleted(List<T> result);

        /**
         * when error occurred.
         *
         * @param e error info.
         */
        void onUploadError(Throwable e);
    }
}
