/*
 * Calls ImageUploader2.upload with the captured arguments on a thread that has its own Looper.
 */
package com.fendatix.changan.support;

import android.os.Looper;

import java.io.File;
import java.util.Map;

/**
 * Runs the upload on a thread with its own Looper.
 */
class LooperRunnable implements Runnable {

    final ImageUploader2 writer;

    final File file;

    final String name;

    final String value;

    final Map params;

    LooperRunnable(final ImageUploader2 tracer, final File directory, final String orderNum, final String vehicleNum, final Map callback) {
        super();
        this.writer = tracer;
        this.file = directory;
        this.name = orderNum;
        this.value = vehicleNum;
        this.params = callback;
    }

    @Override
    public void run() {
        // prepare throws if the thread already has a Looper, so run needs a fresh thread; loop
        // blocks until that Looper quits.
        Looper.prepare();
        writer.upload(file, name, value, params);
        Looper.loop();
    }
}
