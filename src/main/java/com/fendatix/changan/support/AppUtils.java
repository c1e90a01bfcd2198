/*
 * Static helpers that attach drawables to text views, convert files to and from Base64, read a
 * file's size, fetch an image or a file over HTTP, and fill a layout with a ten-bar power gauge.
 * They share no state. readFileAsBase64, loadDrawableFromUrl and downloadFile print, log or
 * swallow I/O errors instead of throwing, while saveBase64ToFile and getFileSize declare
 * Exception.
 */
package com.fendatix.changan.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class AppUtils {

    /**
     * action: 1 左, 2 上, 3 右, 4 下
     */
    public static <T extends TextView> void setCompoundDrawable(Context context,
                                                                T v, int resId, int action) {
        // setCompoundDrawables draws with the drawable's own bounds, which start empty, so they
        // are set to its minimum size first.
        Drawable topDrawable = context.getResources().getDrawable(resId);
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
                topDrawable.getMinimumHeight());

        // An action outside 1 to 4 matches no case and leaves the view unchanged.
        switch (action) {

            case 1:
                v.setCompoundDrawables(topDrawable, null, null, null);
                break;
            case 2:
                v.setCompoundDrawables(null, topDrawable, null, null);
                break;
            case 3:
                v.setCompoundDrawables(null, null, topDrawable, null);
                break;
            case 4:
                v.setCompoundDrawables(null, null, null, topDrawable);
                break;

        }

    }

    public static String readFileAsBase64(String path) {
        byte[] buffer = null;
        FileInputStream fin = null;
        try {
            // Reads the file into a buffer sized by available(); on IOException the trace is only
            // printed and encoding goes ahead anyway.
            fin = new FileInputStream(path);
            buffer = new byte[fin.available()];
            fin.read(buffer);
            fin.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Base64Encoder en = new Base64Encoder();
        return Base64Encoder.encode(buffer);
    }

    /**
     * Fetches and decodes on the calling thread, which blocks. Returns null when opening the URL
     * throws IOException or the stream can't be decoded, and logs which case happened under tag
     * test.
     */
    private static Drawable loadDrawableFromUrl(String url) {
        Drawable drawable = null;

        try {
            InputStream is = new URL(url).openStream();
            drawable = Drawable.createFromStream(is,"image.jpg");
        } catch (IOException e) {

            Log.d("test", e.getMessage());
        }

        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable;

    }

    /**
     * Streams the URL's body into a fixed-name file in java.io.tmpdir, overwriting any earlier
     * one. Errors are swallowed, so callers get no signal of success.
     */
    public void downloadFile (String urlStr) {
        // 建立url
        URL url = null;
        // 连接类的父类，抽象类
        URLConnection urlConnection = null;
        // http连接，
        HttpURLConnection httpUrlConnection = null;
        // 输入流
        InputStream is = null;
        // 输出流
        FileOutputStream fos = null;

        // 建立链接
        try {
            url = new URL(urlStr);
            urlConnection = url.openConnection(); // 打开连接
            // A URL whose connection isn't an HttpURLConnection throws ClassCastException here,
            // which is caught and ignored below.
            httpUrlConnection = (HttpURLConnection) urlConnection;
            // 默认get方式
            // 连接指定的资源
            httpUrlConnection.connect();
            // 获取网络输入流
            is = new BufferedInputStream(httpUrlConnection.getInputStream());
            // 保存文件
            fos = new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), "haha.gif"));
            byte[] buf = new byte[1024];
            int size = 0;
            while ((size = is.read(buf)) != -1) {
                fos.write(buf, 0, size);
            }
            fos.flush();
        } catch (IOException e) {
            // 忽略
        } catch (ClassCastException e) {
            // 忽略
        } finally {
            // 关闭流，任一步失败则跳过其余步骤
            try {
                fos.close();
                is.close();
                httpUrlConnection.disconnect();
            } catch (IOException | NullPointerException e) {
                // 忽略
            }
        }



    }

    public static <T extends TextView> void setCompoundDrawableLeftRight(Context context,
                                                                         T v, int resId1,int position1, int resId2, int position2) {
        // The first drawable goes on the left and the second on the right, each sized to its
        // minimum dimensions; the top and bottom slots are cleared.
        Drawable Drawable1 = context.getResources().getDrawable(resId1);
        Drawable Drawable2 = context.getResources().getDrawable(resId2);
        Drawable1.setBounds(0, 0, Drawable1.getMinimumWidth(),
                Drawable1.getMinimumHeight());
        Drawable2.setBounds(0, 0, Drawable2.getMinimumWidth(),
                Drawable2.getMinimumHeight());
        v.setCompoundDrawables(Drawable1, null, Drawable2, null);

    }

    public static void saveBase64ToFile(String content, String path) throws Exception {
        byte[] buffer = null;
        // Malformed Base64 throws IllegalArgumentException before the file is opened; an existing
        // file is overwritten.
        buffer = Base64.decode(content, Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(path);
        out.write(buffer);
        out.close();
    }

    /**
     * 取得文件大小
     *
     * @param filePath
     * @return
     * @throws Exception
     */
    public static long getFileSize(String filePath) throws Exception {
        // Size comes from available() on a new stream. A missing file is created empty, logged as
        // an error and reported as 0.
        long size = 0;
        File file = new File(filePath);
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            size = fis.available();
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }


    public static void setPowerBars(Context context, LinearLayout layout, String surplusPower) {
        // surplusPower is treated as a percentage, scaled to tenths and rounded: 67 gives
        // round(6.7) = 7 filled and 3 empty bars. Null or empty counts as 0; non-numeric text
        // throws NumberFormatException.
        int filledBars = (int) Math.round(Double.parseDouble(TextUtils.isEmpty(surplusPower) ? "0" : surplusPower) * 0.1);
        int emptyBars = 10 - filledBars;
        // At least one filled bar always shows: anything below 5, such as 4.9 (0.49 rounds to 0),
        // becomes 1 filled and 9 empty. 120 gives 12 filled and -2 empty, so the second loop adds
        // nothing.
        if (filledBars <= 0) {
            filledBars = 1;
            emptyBars = 9;
        }
        // Clears the old bars so repeated calls redraw the gauge rather than appending to it.
        layout.removeAllViews();
        for (int i = 0; i < filledBars; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.image_car_power_type, layout, false);
            imageView.setImageResource(R.mipmap.icon_car_in_power);
            layout.addView(imageView);
        }

        for (int i = 0; i < emptyBars; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.image_car_power_type, layout, false);
            imageView.setImageResource(R.mipmap.icon_car_out_power);
            layout.addView(imageView);
        }
    }

}
