/*
 * Main-thread Handler that turns DownloadApkService's result messages into UI. On success it
 * launches the installer for the service's apkFile and marks the notification at 100%. On failure
 * it passes (0, -1), so updateProgress shows the failure text.
 */
package com.fendatix.changan.service;

import android.os.Handler;
import android.os.Message;

import com.fendatix.changan.app.GlobalContext;

/**
 * 下载相关的 Handler
 *
 */
class DownloadHandler extends Handler {

    final DownloadApkService service;

    DownloadHandler(DownloadApkService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:   // 下载成功
                DownloadApkService.installApk(GlobalContext.getInstance(), service.apkFile);
                DownloadApkService.showProgress(service, 100L, 100L);
                break;
            case 1:   // 下载失败
                DownloadApkService.showProgress(service, 0L, -1L);
                break;
            default:
                break;
        }
    }
}
