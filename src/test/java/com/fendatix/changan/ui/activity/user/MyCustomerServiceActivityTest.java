package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.OnLineServiceWebActivity;
import com.fendatix.changan.ui.activity.BaseWebActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "我的客服" as the user drawer opens it: the service hours and the first group's common
 * questions come from the server's help menu, and a tapped question opens its page; feedback is
 * one tap away; "在线客服" opens the chat page that the chat service names for the app's account,
 * with the member's nick name and phone.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCustomerServiceActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void onlineServiceOpensTheChatPage() throws InterruptedException {
        TestSession.signIn(backend, "13800000038");
        TestSession.loadMemberInfo();
        MyCustomerServiceActivity activity = Robolectric
                .buildActivity(MyCustomerServiceActivity.class, MyCustomerServiceActivity.createIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tvOnLineService).performClick();
        OnLineServiceWebActivity chat = Screens.next(activity, OnLineServiceWebActivity.class);
        WebView page = chat.findViewById(R.id.xmView);
        // the chat client asks on a thread of its own; its answer comes back through the main looper
        for (int i = 0; i < 100 && shadowOf(page).getLastLoadedUrl() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("YOUR_ACCOUNT_ID", backend.received("commonInte").get(0).str("accountId"));
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.url() + "chat?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_APP_KEY&"));
        assertTrue(url, url.contains("phone=13800000038"));
    }

    @Test
    public void showsTheHelpMenuAndOpensATappedQuestion() {
        MyCustomerServiceActivity activity = Robolectric
                .buildActivity(MyCustomerServiceActivity.class, MyCustomerServiceActivity.createIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("09:00-21:00", ((TextView) activity.findViewById(R.id.tvServiceTime)).getText().toString());
        RecyclerView questions = activity.findViewById(R.id.recyclerView);
        questions.measure(0, 0);
        questions.layout(0, 0, 480, 800);
        assertEquals(2, questions.getAdapter().getItemCount());
        TextView second = questions.getChildAt(1).findViewById(R.id.txt_view);
        assertEquals("如何还车", second.getText().toString());

        questions.getChildAt(1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("如何还车", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/help/12.html"));

        activity.findViewById(R.id.feedBack).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
