/*
 * Drives a CountdownTimer by posting messages to itself. Each message compares the time left with
 * the timer's deadline, and calls onFinish once the deadline is reached. Otherwise it calls onTick
 * and schedules the next message. All work runs while holding the timer's lock, the same lock that
 * start and cancel take, so after cancel no further callback is made.
 */
package com.webank.faceaction.tools;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class CountdownHandler extends Handler {
    final CountdownTimer timer;

    CountdownHandler(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {

        synchronized (timer) {
            if (timer.cancelled) {
                return;
            }
            // Uses elapsedRealtime, the same clock start() used to set the deadline.
            final long millisLeft = timer.targetTime - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                timer.onFinish();
            } else {
                // With less than one interval left there is no tick; the handler waits out the
                // remainder, e.g. 300 ms left with a 1000 ms interval waits 300 ms and then
                // finishes.
                if (millisLeft < timer.countDownInterval) {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTime = SystemClock.elapsedRealtime();

                    timer.onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTime + timer.countDownInterval - SystemClock.elapsedRealtime();

                    // 特殊情况:用户的onTick()需要大量的时间来执行,
                    // 所以我们去跳过间隔
                    while (delay < 0) delay += timer.countDownInterval;

                    // Example: interval 1000 ms, onTick took 2500 ms, delay -1500 is raised to
                    // 500, so missed ticks are skipped and the schedule stays on the interval
                    // grid.
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    }

    /**
     * Matches the timer's MSG value so that cancel's removeMessages drops the pending message.
     */
    private static final int MSG = 1;
}
