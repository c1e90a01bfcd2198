/*
 * Files an accident for the signed-in member straight through the CarViolationApi manager, then
 * reaches it the way a user would: home screen, the accidents tab, the first row and its detail
 * screen. It checks the detail fields against the filed values. It then writes a fresh JPEG, feeds
 * it back through the image picker's result, taps save on the title bar and polls until the screen
 * finishes. The last checks compare the backend's accident row with the upload the backend stored,
 * so the certificate must pass through the upload first.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.CarViolationApi;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.fragment.MyAccidentListFragment;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.ImagePicker;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * An accident the member reported, as the accidents tab of "违章/事故" opens it: its order,
 * casualties and description, and the responsibility certificate added to it afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccidentDetailActivity1Test {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void aReportedAccidentTakesItsCertificate() throws Exception {
        String token = TestSession.signInToken(backend, "13800000073");
        HashMap<String, Object> filed = new HashMap<>();
        filed.put("access_token", token);
        filed.put("accidentOrderId", 9001);
        filed.put("accidentCarId", 1001);
        filed.put("accidentChannel", 1);
        filed.put("accidentType", 1);
        filed.put("accidentCasualties", 1);
        filed.put("accidentDecipt", "剐蹭路沿");
        filed.put("accidentImages", backend.url() + "/img/site.jpg");
        // toBlocking().single() waits for the server's one answer, so the accident exists before
        // any screen asks for the list.
        ManagerFactory.getFactory().getManager(CarViolationApi.class).reportTrouble(filed).toBlocking().single();
        // home's start gives the uploads' app channel; the photo is re-encoded into the phone's storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView accidents = accidentList(backend);
        View row = accidents.getChildAt(0);
        assertEquals("渝A12345", ((TextView) row.findViewById(R.id.tvAccidentCarNumber)).getText().toString());
        assertEquals("单发事故", ((TextView) row.findViewById(R.id.tvAccidentType)).getText().toString());
        row.performClick();
        MyAccidentDetailActivity1 detail = Robolectric.buildActivity(MyAccidentDetailActivity1.class,
                shadowOf((Activity) accidents.getContext()).getNextStartedActivity()).setup().get();

        // The filed channel 1, type 1 and one casualty are expected to read as these labels, with
        // one casualty shown as 无.
        assertEquals("安行 9001", detail.tvAccidentChannelAndOrderId.getText().toString());
        assertEquals("单方事故", detail.tvAccidentTypeTxt.getText().toString());
        assertEquals("无", detail.tvHasHeartPerson.getText().toString());
        assertEquals("剐蹭路沿", detail.tvAccidentDescribe.getText().toString());
        // With no certificate filed yet, the prompt to add one shows; MyAccidentListActivityTest
        // files a certificate and expects this prompt to be GONE.
        assertEquals(View.VISIBLE, detail.tvHasAddAccidentOrNo.getVisibility());

        detail.imgAddResponsibilityPhotoPreview.performClick();
        // The preview tap starts the picker for a result; its intent is kept so the answer below
        // is matched to that request.
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        File certificate = new File(detail.getCacheDir(), "certificate.jpg");
        try (FileOutputStream out = new FileOutputStream(certificate)) {
            // An 8 by 8 bitmap compressed as JPEG at quality 90 gives a real, decodable image file
            // that is small enough to upload quickly.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(certificate.getPath());
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, picked));
        ArrayList<View> save = new ArrayList<>();
        // The save action is found by its text on the title bar; save.get(0) throws if no view
        // carries 保存.
        detail.mTitle.findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        // the upload runs on a thread of its own
        for (int i = 0; i < 300 && !detail.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("责任证书更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        JsonObject report = backend.state().table("accidents").get(0);
        assertEquals(backend.state().table("uploads").get(0).get("url"), report.get("identifyImages"));
    }

    /** The accidents tab of "违章/事故" as the user drawer opens it, laid out. */
    static RecyclerView accidentList(BackendRule backend) {
        MyAccidentAndViolateActivity screen = Robolectric.buildActivity(MyAccidentAndViolateActivity.class,
                MyAccidentAndViolateActivity.newIntent()).setup().get();
        // Selects the accidents tab; the fragment search below expects its MyAccidentListFragment
        // to be attached afterwards.
        screen.rbCompletedOrder.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = null;
        // Keeps the list of the last matching fragment; if none matches, list stays null and
        // measure throws.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof MyAccidentListFragment) {
                list = page.getView().findViewById(R.id.recyclerView);
            }
        }
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }
}
