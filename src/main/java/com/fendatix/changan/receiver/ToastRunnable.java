package com.fendatix.changan.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 在子线程中显示 Toast，先为当前线程初始化消息队列
 */

final class ToastRunnable implements Runnable {
    final Context context;
    final String text;

    ToastRunnable(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override public void run() {
        // Run only on a fresh thread. prepare throws if a Looper already exists, and loop blocks
        // until that Looper quits, which it does once a long toast's time (3.5 s) has passed.
        Looper.prepare();
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(Looper.myLooper()::quitSafely, 3500);
        Looper.loop();
    }
}
