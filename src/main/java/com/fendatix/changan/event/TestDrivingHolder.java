/*
 * Wraps one TestDrivingMsgBean that is set in the constructor and has no setter.
 */
package com.fendatix.changan.event;

import com.fendatix.changan.bean.TestDrivingMsgBean;

public class TestDrivingHolder {
    private TestDrivingMsgBean message;

    public TestDrivingHolder(TestDrivingMsgBean message) {
        this.message = message;
    }

    public TestDrivingMsgBean getMessage() {
        return message;
    }
}
