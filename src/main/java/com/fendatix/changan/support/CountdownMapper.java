/*
 * Maps an elapsed-second count to the seconds remaining; for example, start 5 at tick 2 gives 3.
 */
package com.fendatix.changan.support;

import rx.functions.Func1;

final class CountdownMapper implements Func1<Long, Integer> {
    final int initialValue;

    CountdownMapper(int initialValue) {
        this.initialValue = initialValue;
    }

    @Override
    public Integer call(Long seconds) {
        return initialValue - seconds.intValue();
    }
}
