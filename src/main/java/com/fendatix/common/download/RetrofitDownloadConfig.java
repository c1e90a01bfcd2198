/*
 * Immutable settings for one RetrofitDownloadManager, built step by step through Builder. The
 * fields are package-private so that the manager reads them directly. The constructor fills in a
 * do-nothing adapter when none was set, so the manager never has to check adapter for null.
 */
package com.fendatix.common.download;

import android.app.Notification;
import android.content.Context;

import java.io.File;

/**
 * What a RetrofitDownloadManager does with a download: the file it writes, the notification shown
 * meanwhile (none when null), whether a finished APK is handed to the installer, and who hears
 * about the progress.
 */
public class RetrofitDownloadConfig {

    /**
     * Always the application context, taken by the Builder, so a long download does not hold on to
     * an activity.
     */
    final Context context;
    /**
     * Used by the manager for writing and, when autoInstallApk is set, passed to FileProvider; no
     * default is set here.
     */
    final File savingFile;
    final Notification notification;
    final boolean autoInstallApk;
    final RetrofitDownloadAdapter adapter;

    private RetrofitDownloadConfig(Builder builder) {
        context = builder.context;
        savingFile = builder.savingFile;
        notification = builder.notification;
        autoInstallApk = builder.autoInstallApk;
        adapter = builder.adapter == null ? new RetrofitDownloadAdapter() : builder.adapter;
    }

    public static class Builder {
        private final Context context;
        private File savingFile;
        private Notification notification;
        private boolean autoInstallApk;
        private RetrofitDownloadAdapter adapter;

        public Builder(Context context) {
            // getApplicationContext is called here, so passing in an activity is fine.
            this.context = context.getApplicationContext();
        }

        public Builder setSavingFile(File savingFile) {
            this.savingFile = savingFile;
            return this;
        }

        public Builder setNotification(Notification notification) {
            this.notification = notification;
            return this;
        }

        public Builder setAutoInstallApk(boolean autoInstallApk) {
            this.autoInstallApk = autoInstallApk;
            return this;
        }

        public Builder setRetrofitDownloadAdapter(RetrofitDownloadAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public RetrofitDownloadConfig build() {
            return new RetrofitDownloadConfig(this);
        }
    }
}
