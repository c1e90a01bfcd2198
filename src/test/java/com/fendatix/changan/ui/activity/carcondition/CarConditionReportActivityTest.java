/*
 * Opens the car condition screen for car 1001 and order 9001, with bizType modeOne and form tag 1.
 * It checks that the WebView loaded the carIssue page with those ids, then plays the page by
 * calling onCarPartClick on the CarPartJsBridge registered as "JsBridge". A tapped part with an
 * empty value array leads to the photo screen. The pictures come back through newIntent with one
 * local and one network URL, and the take button sends them. The backend's carConditions table
 * must then hold one record for the part, and the screen must finish.
 */
package com.fendatix.changan.ui.activity.carcondition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.widget.CarPartJsBridge;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The car's condition at taking it: the H5 page of the car is opened, a tapped part without
 * pictures opens the camera, the pictures taken are sent by part and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CarConditionReportActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    @Test
    public void picturesOfATappedPartAreSent() {
        TestSession.signIn(backend, "13800000036");
        // The ids are long extras; the loaded URL must carry them as plain numbers, 1001 and 9001.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CarConditionReportActivity.class)
                .putExtra("carId", 1001L).putExtra("orderId", 9001L)
                .putExtra("bizType", AppConstants.modeOne).putExtra(CarConditionReportActivity.EXTRA_FORM_TAG, 1);
        ActivityController<CarConditionReportActivity> controller =
                Robolectric.buildActivity(CarConditionReportActivity.class, intent).setup();
        CarConditionReportActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView page = (WebView) activity.findViewById(R.id.webView);
        // endsWith checks only the path and query, so the test does not depend on the configured
        // base URL.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/h5/carIssue?carId=1001&orderId=9001"));
        ((CarPartJsBridge) shadowOf(page).getJavascriptInterface("JsBridge"))
                .onCarPartClick("{\"key\":2,\"carPartText\":\"左前门\",\"value\":[]}");
        // The part's value array is empty, meaning no pictures yet, so the tap must start
        // TakePhotoCarConditonActivity; getNextStartedActivity pops that intent.
        assertEquals(TakePhotoCarConditonActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // newIntent hands this intent to the running activity; it carries only the two URL lists,
        // each holding one picture.
        controller.newIntent(new Intent()
                .putStringArrayListExtra(CarConditionRemakeActivity.EXTRA_URL_LOCAL, new ArrayList<>(Arrays.asList("/sdcard/a.jpg")))
                .putStringArrayListExtra(CarConditionRemakeActivity.EXTRA_URL_NET, new ArrayList<>(Arrays.asList("http://img/a.jpg"))));
        // The take button must be visible once pictures are present, and tapping it sends them.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_take).getVisibility());
        activity.findViewById(R.id.iv_take).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The table holds every condition record the backend received, so exactly one send is
        // expected.
        List<JsonObject> sent = backend.state().table("carConditions");
        assertEquals(1, sent.size());
        // picPart must equal the tapped part's key 2, and picSrc must hold the network URL rather
        // than the local path.
        JsonObject part = sent.get(0).getAsJsonArray("imgs").get(0).getAsJsonObject();
        assertEquals(2, part.get("picPart").getAsInt());
        assertEquals("http://img/a.jpg", part.getAsJsonArray("picSrc").get(0).getAsString());
        // Sending the pictures closes the screen.
        assertTrue(activity.isFinishing());
    }
}
