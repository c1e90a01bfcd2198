/*
 * Receives Sophix patch-load results and logs a fixed message for code 1 and another for code 12;
 * every other code, along with mode, info and the patch version, is ignored.
 */
package com.fendatix.changan.app;

import android.util.Log;

import com.taobao.sophix.listener.PatchLoadStatusListener;

class PatchStatusLogger implements PatchLoadStatusListener {
    final SophixStubApplication application;

    PatchStatusLogger(SophixStubApplication application) {
        super();
        this.application = application;
    }

    @Override
    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
        if (code == 1) {
            Log.i("SophixStubApplication", "sophix load patch success!");
        } else if (code == 12) {
            Log.i("SophixStubApplication", "sophix preload patch success. restart app to make effect.");
        }
    }
}
