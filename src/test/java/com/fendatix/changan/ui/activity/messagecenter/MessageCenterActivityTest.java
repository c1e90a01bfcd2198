package com.fendatix.changan.ui.activity.messagecenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.user.UserData;
import com.fendatix.changan.user.UserSessionManager;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The message center as the home screen's message icon opens it: system page read, then the order page. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void eachPageShowsItsMessagesAndReadsThemAsItOpens() {
        String token = backend.state().login("13800000061", backend.state().sendCode("13800000061"));
        UserData user = new UserData();
        user.setAccessToken(token);
        UserSessionManager.getInstance().login(user, true);
        JsonObject mine = new JsonObject();
        mine.addProperty("id", 9001);
        mine.add("memberId", backend.state().memberOf(token).get("memberId"));
        mine.addProperty("type", 1);
        mine.addProperty("title", "订单已完成");
        mine.addProperty("content", "您的行程已结束。");
        mine.addProperty("time", "2024-05-02 08:00:00");
        backend.state().table("messages").add(mine);

        Activity activity = Robolectric.buildActivity(MessageCenterActivity.class, MessageCenterActivity.newIntent()).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals("4", backend.received("carshare/readMsgByType").get(0).str("type"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvOrderInfo).getVisibility());
        assertTrue(texts(activity.findViewById(R.id.vpMessage)).contains("系统升级通知"));

        activity.findViewById(R.id.rbOrderInfo).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("订单信息", ((TextView) activity.findViewById(R.id.viewTitle).findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvOrderInfo).getVisibility());
        assertEquals("1", backend.received("carshare/readMsgByType").get(1).str("type"));
        assertTrue(texts(activity.findViewById(R.id.vpMessage)).contains("订单已完成"));
        assertEquals(9001, backend.state().table("messageReads").get(1).get("messageId").getAsInt());
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
