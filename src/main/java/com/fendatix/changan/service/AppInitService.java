/*
 * Background IntentService that copies the custom_config.data asset to AppConstants.sdCardPath.
 * start sends an intent tagged ACTION_CREATE_MAP, using startForegroundService on Android 8.0 and
 * later. onCreate then posts a foreground notification on its own channel, which the platform
 * expects soon after such a start. onHandleIntent runs on the worker thread and acts only on that
 * action.
 */
package com.fendatix.changan.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppInitService extends IntentService {

    /**
     * Starts this service to do the initialization processing.
     *
     * @param context
     *            The context used to start the service.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AppInitService.class);
        intent.setAction(ACTION_CREATE_MAP);
        //注意service的启动方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }else {
            context.startService(intent);
        }
    }

    public static final String ACTION_CREATE_MAP = "com.fendatix.changan.service.action.app.map.create";


    /**
     * The name given to super labels the IntentService worker thread.
     */
    public AppInitService() {
        super("AppInitService");

    }

    @Override
    public void onCreate() {
        super.onCreate();
        //注意service的启动方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The action string doubles as the notification channel id, and the channel is named
            // after the app.
            String CHANNEL_ONE_ID = "com.fendatix.changan.service.action.app.map.create";
            //执行这个方法后为service执行前台操作
            //创建渠道id 创建渠道名字 设置这个渠道的重要性
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID).build();
            // Calling startForeground here, before any work, keeps a service started through
            // startForegroundService from being stopped by the system; notification id 1
            // identifies it.
            startForeground(1, notification);
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The parameter is nullable under the IntentService contract, and nothing runs in that
        // case.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (ACTION_CREATE_MAP.equals(action)) {
            runInitTasks();
        }
    }

    /**
     * Runs the initialization tasks.
     */
    private void runInitTasks() {


        // Copy custom map config file from assets to storage card.
        this.copyCustomConfig();

    }



    /**
     * Copy custom map config file to storage.
     */
    private void copyCustomConfig() {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = getAssets().open("custom_config.data");
            // The buffer is sized by available() and filled by a single read call, so the written
            // file is exactly this buffer.
            byte[] buffer = new byte[inputStream.available()]; // the length of
            // the stream.
            inputStream.read(buffer);
            File file = new File(AppConstants.sdCardPath + "custom_config.data");
            // Any old copy is removed and a fresh empty file is created before writing.
            if (true == file.exists()) {
                file.delete();
            }
            file.createNewFile();

            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(buffer);

        } catch (IOException e) {
            // Failures are only printed; the service ends without retrying and gives callers no
            // signal.
            e.printStackTrace();
        } finally {
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
                if (null != fileOutputStream) {
                    fileOutputStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
