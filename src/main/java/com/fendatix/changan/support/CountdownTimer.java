package com.fendatix.changan.support;

import j.a.b.a_2;
import j.ia;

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
    public static ia<Integer> countdown(int seconds) {
        // Negative counts are clamped to 0, so the mapper starts from 0 and seconds + 1 is at
        // least 1.
        if (seconds < 0) {
            seconds = 0;
        }

        return ia.b(0L, 1L, TimeUnit.SECONDS)
                .d(a_2.a())
                .a(a_2.a())
                .r(new CountdownMapper(seconds))
                .j(seconds + 1);
    }

}
