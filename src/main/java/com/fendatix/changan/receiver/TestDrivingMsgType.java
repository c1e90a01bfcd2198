/*
 * Supplies Gson with the TestDrivingMsgBean type that MessageReceiver passes to fromJson when
 * parsing message bodies.
 */
package com.fendatix.changan.receiver;

import com.fendatix.changan.bean.TestDrivingMsgBean;
import com.google.gson.reflect.TypeToken;

class TestDrivingMsgType extends TypeToken<TestDrivingMsgBean> {
    final MessageReceiver receiver;

    TestDrivingMsgType(MessageReceiver receiver) {
        this.receiver = receiver;
    }
}
