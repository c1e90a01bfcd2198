package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.ui.activity.BaseWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "我的客服" as the user drawer opens it: the service hours and the first group's common
 * questions come from the server's help menu, and a tapped question opens its page; feedback is
 * one tap away.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCustomerServiceActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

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
