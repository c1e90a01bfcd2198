/*
 * Builds a countdown stream on the Android main thread that emits the seconds remaining once per
 * second, down to zero, and then completes.
 */
package com.fendatix.changan.support;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时器
 */
public class CountdownTimer {

    /**
     * 开始倒计时
     *
     * @param seconds 倒计时秒数
     * @return 每秒递减的剩余时间值，0表示结束
     */
    public static Observable<Integer> countdown(int seconds) {
        // A negative count is clamped, so the stream emits a single 0 and completes.
        if (seconds < 0) {
            seconds = 0;
        }

        // interval emits 0, 1, 2… starting at once, and take(seconds + 1) stops after the zero, so
        // countdown(3) emits 3, 2, 1, 0 over three seconds.
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new CountdownMapper(seconds))
                .take(seconds + 1);
    }

}
