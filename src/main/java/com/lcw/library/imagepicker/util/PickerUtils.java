/*
 * Provides static helpers for the image picker: the screen size in pixels from the default
 * display's metrics, and text formatting for media durations and for grouping photos by date.
 */
package com.lcw.library.imagepicker.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * <p>工具类</p>
 */
public class PickerUtils {

    /**
     * 获取设备的宽高
     *
     * @param context Context
     * @return 大小
     */
    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return new int[]{outMetrics.widthPixels, outMetrics.heightPixels};
    }

    /**
     * 格式化时长
     *
     * @param time 时长（毫秒）
     * @return 格式化后的时间
     */
    public static String formatDuration(long time) {
        // Anything under one second, including 0 or negative values, is shown as one second rather
        // than "00:00".
        if (time < 1000){
            return "00:01";
        }else{
            Date durationDate = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            // The duration is formatted as an instant after the epoch, so UTC keeps the local
            // time-zone offset out of it. Only minutes and seconds are printed, so 3,725,000 ms (1
            // h 2 min 5 s) shows as "02:05".
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.format(durationDate);
        }
    }

    public static String formatDate(long timeStamp) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timeStamp);
        // The checks run from narrowest to widest, so a timestamp from today gets the day label
        // rather than the week or month label.
        if (now.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR) && now.get(Calendar.YEAR) == date.get(Calendar.YEAR)){
            return "今天";
        }else if (now.get(Calendar.WEEK_OF_YEAR) == date.get(Calendar.WEEK_OF_YEAR) && now.get(Calendar.YEAR) == date.get(Calendar.YEAR)){
            return "本周";
        }else if (now.get(Calendar.MONTH) == date.get(Calendar.MONTH) && now.get(Calendar.YEAR) == date.get(Calendar.YEAR)){
            return "本月";
        }else {
            Date stampDate = new Date(timeStamp);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
            return sdf.format(stampDate);
        }
    }

}
