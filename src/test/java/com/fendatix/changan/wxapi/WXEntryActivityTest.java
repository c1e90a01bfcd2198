/*
 * Runs WeChat sign-in from AuthHelper.loginWithWeChat to WXEntryActivity and watches the
 * CodeMessage that arrives on the event bus. The test instance subscribes itself, so every message
 * lands in received. WXAPIFactory.setAnswerForTest sets the answer WeChat gives, and
 * WXEntryActivity is built from the intent the login starts.
 */
package com.fendatix.changan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.fendatix.changan.config.AuthHelper;
import com.fendatix.changan.event.CodeMessage;
import com.fendatix.common.support.EventBusHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat sign-in: the login asks WeChat, WeChat answers through WXEntryActivity, which hands the
 * outcome and the code to the login screen on the event bus and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Filled by onCode in the order the bus delivers; JUnit makes a new instance per test, so each
     * test starts with an empty list.
     */
    private final List<CodeMessage> received = new ArrayList<>();

    @Subscribe
    public void onCode(CodeMessage message) {
        received.add(message);
    }

    @Before
    public void weChatInstalled() {
        // Registers a package named com.tencent.mm with the shadow package manager, so the app
        // finds WeChat installed before it asks it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Undone in reset; without that, an old test instance would keep receiving the messages of
        // later tests.
        EventBusHelper.register(this);
    }

    @After
    public void reset() {
        EventBusHelper.unregister(this);
        // Sets the answer back to a cancel, so a test that sets ERR_OK does not pass it on to the
        // next one.
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    private WXEntryActivity signInAnswer() {
        Activity login = Robolectric.setupActivity(Activity.class);
        AuthHelper.loginWithWeChat(login);
        // WXEntryActivity is built from the intent the login started, the way WeChat would reach
        // it.
        Intent answer = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }

    @Test
    public void cancelledSignInReachesTheLoginWithoutACode() {
        WXEntryActivity entry = signInAnswer();

        assertTrue(entry.isFinishing());
        assertEquals(1, received.size());
        // A cancel carries ERR_USER_CANCEL and no message; a grant carries ERR_OK and a non-null
        // message, the code.
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, received.get(0).code);
        assertNull(received.get(0).message);
    }

    @Test
    public void grantedSignInHandsTheCodeOn() {
        WXAPIFactory.setAnswerForTest(BaseResp.ErrCode.ERR_OK);

        signInAnswer();

        assertEquals(BaseResp.ErrCode.ERR_OK, received.get(0).code);
        assertNotNull(received.get(0).message);
    }
}
