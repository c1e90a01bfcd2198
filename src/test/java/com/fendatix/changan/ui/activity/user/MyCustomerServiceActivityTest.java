/*
 * Drives the customer-service screen and the screens it starts. The help-menu test needs no
 * sign-in and checks what the screen shows from the server's menu. The chat test signs in and
 * loads member info first, since the chat address carries the member's phone, then polls until the
 * web view has loaded a URL. The recommended-point test taps the grid entry, picks a place through
 * an activity result, types a reason, submits and then reads the stored row. Each test idles the
 * main looper wherever a server answer must reach the views.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.OnLineServiceWebActivity;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.activity.instant.InstantForRecommendParkAddParkActivity;
import com.google.gson.JsonObject;
import com.torvovio.fast.hollyucjar.XMWebView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * "我的客服" as the user drawer opens it: the service hours and the first group's common
 * questions come from the server's help menu, and a tapped question opens its page; feedback is
 * one tap away; a place recommended for a new station (推荐建点) is stored; "在线客服" opens the
 * chat page that the chat service names for the app's account, with the member's nick name and phone.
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
        // Member info must be loaded before the chat screen builds its address, because the phone
        // parameter checked below comes from it.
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

        // The chat service was asked once, with the app's account id, before the page URL was
        // built.
        assertEquals("YOUR_ACCOUNT_ID", backend.received("commonInte").get(0).str("accountId"));
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.url() + "chat?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_APP_KEY&"));
        assertTrue(url, url.contains("phone=13800000038"));
    }

    @Test
    public void cancellingThePickerWithNoFileRequestPendingKeepsTheChatPage() {
        TestSession.signIn(backend, "13800000038");
        TestSession.loadMemberInfo();
        OnLineServiceWebActivity chat = Robolectric.buildActivity(OnLineServiceWebActivity.class).setup().get();

        // as when the page was recreated while the picker was open: the new page holds no file request
        shadowOf(chat).callOnActivityResult(XMWebView.REQUEST_FILE_CHOOSER_ANDROID5, Activity.RESULT_CANCELED, null);

        // The page must stay open after this cancel, so the chat screen is still there.
        assertFalse(chat.isFinishing());
    }

    @Test
    public void showsTheHelpMenuAndOpensATappedQuestion() {
        MyCustomerServiceActivity activity = Robolectric
                .buildActivity(MyCustomerServiceActivity.class, MyCustomerServiceActivity.createIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("09:00-21:00", ((TextView) activity.findViewById(R.id.tvServiceTime)).getText().toString());
        RecyclerView questions = activity.findViewById(R.id.recyclerView);
        // The list is laid out so that the two question rows exist as child views.
        questions.measure(0, 0);
        questions.layout(0, 0, 480, 800);
        assertEquals(2, questions.getAdapter().getItemCount());
        TextView second = questions.getChildAt(1).findViewById(R.id.txt_view);
        assertEquals("如何还车", second.getText().toString());

        // Tapping the second row must start a web page titled after that question, with its url
        // pointing to a help page.
        questions.getChildAt(1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("如何还车", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/help/12.html"));

        activity.findViewById(R.id.feedBack).performClick();
        // getNextStartedActivity removes each intent it returns, so this call sees only the
        // feedback start and not the earlier web page.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecommendedPointIsSubmittedAndStored() {
        String token = TestSession.signInToken(backend, "13800000098");
        MyCustomerServiceActivity service = Robolectric
                .buildActivity(MyCustomerServiceActivity.class, MyCustomerServiceActivity.createIntent()).setup().get();
        ((ViewGroup) service.findViewById(R.id.glGridLayout)).getChildAt(3).performClick();
        InstantForRecommendParkAddParkActivity point = Robolectric.buildActivity(InstantForRecommendParkAddParkActivity.class,
                shadowOf(service).getNextStartedActivity()).setup().get();
        point.findViewById(R.id.tvGoSelectSharePark).performClick();
        // Answers the place picker's pending request with an address and coordinates, just as its
        // result intent would.
        shadowOf(point).receiveResult(shadowOf(point).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("estiRetAddr", "渝北区金开大道99号").putExtra("lat", 29.62).putExtra("lon", 106.52));
        // Lets the screen apply the picked place before the reason is typed and submitted.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) point.findViewById(R.id.etShareParkReason)).setText("小区附近没有网点");
        point.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject stored = backend.state().table("recommendedPoints").get(0);
        assertEquals(backend.state().memberOf(token).get("memberId"), stored.get("memberId"));
        assertEquals("渝北区金开大道99号", stored.get("position").getAsString());
        // The latitude is compared with a 1e-9 tolerance; the longitude is not checked.
        assertEquals(29.62, stored.get("latitude").getAsDouble(), 1e-9);
        assertEquals("小区附近没有网点", stored.get("describe").getAsString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(point.isFinishing());
    }
}
