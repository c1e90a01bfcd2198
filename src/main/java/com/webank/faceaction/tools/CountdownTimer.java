package com.webank.faceaction.tools;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Counts against elapsedRealtime, so changes to the wall clock do not move the end. Callbacks run
 * on the Looper of the constructing thread, which must have one.
 */
public abstract class CountdownTimer {

    /**
     * 总时长millisInFuture毫秒的计时。每调用一次<code>onTick(long)</code>，
     * 会延迟倒计时的间隔countDownInterval毫秒。
     *
     * @param millisInFuture The number of millis in the future from the call
     *   to {@link CountdownTimer#start()} until the countdown is done and {@link CountdownTimer#onFinish()}
     *   is called.
     * @param countDownInterval The interval along the way to receive
     *   {@link CountdownTimer#onTick(long)} callbacks.
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }
    //取消倒计时
    public final synchronized void cancel() {
        // The flag also stops a message that is already being handled, because handleMessage
        // checks it under the same lock.
        cancelled = true;
        handler.removeMessages(MSG);
    }
    //开始倒计时
    public synchronized final CountdownTimer start() {
        cancelled = false;
        // A non-positive duration finishes at once, on the calling thread, with no onTick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        targetTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    /**
     * 计时过程调用此方法
     * @param millisUntilFinished period left of the end
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 计时结束调用此方法
     */
    public abstract void onFinish();


    private static final int MSG = 1;


    // handles counting down  
    private final long millisInFuture;
    final long countDownInterval;
    long targetTime;
    boolean cancelled = false;
    private Handler handler = new CountdownHandler(this);

}
