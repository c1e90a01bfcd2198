/*
 * Drives the accident report as customer service opens it, against the backend rule, and reads the
 * results from the backend's accidents and uploads tables and from the screen's fields. The shared
 * flow goes through openReport, which starts home, then customer service, then the report.
 * pickPhoto or answerPicker then answer the image picker with a small JPEG written to the cache
 * folder. submitAndLetUploadsAnswer taps submit and keeps advancing the main looper until the
 * screen finishes. Each test signs in with its own number, and the teardown signs out. The last
 * two tests stop before submitting: one checks that nothing is uploaded or filed, the other that a
 * contact row is created.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.common.utils.android.ViewUtils;
import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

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
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * "事故上报" as customer service opens it: a single-car accident described and a site photo
 * picked, uploaded and filed; the member's report holds the uploaded photo and shows in the
 * accidents tab; a responsibility certificate picked goes up after the site photos; a multi-car
 * accident without its other party's contact is not filed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportAccidentActivityTest {
    /**
     * A new rule per test instance, so each test starts with empty tables and no recorded
     * requests.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        // Each test signs in itself; this teardown only ends the session.
        TestSession.signOut();
    }

    @Test
    public void aDescribedAccidentWithAPhotoIsFiled() throws Exception {
        // The token is kept so the filed report's memberId can be compared with the member's
        // record.
        String token = TestSession.signInToken(backend, "13800000071");
        ReportAccidentActivity report = openReport();
        // The description field's text is what the backend stores as accidentDecipt.
        report.etPersonWoundDescribe.setText("倒车时碰到护栏");

        pickPhoto(report, "site.jpg");
        submitAndLetUploadsAnswer(report);

        assertEquals("事故上报提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        List<JsonObject> accidents = backend.state().table("accidents");
        assertEquals(1, accidents.size());
        JsonObject filed = accidents.get(0);
        assertEquals(backend.state().memberOf(token).get("memberId"), filed.get("memberId"));
        // With a single photo picked, accidentImages is exactly the first upload's URL.
        assertEquals(backend.state().table("uploads").get(0).get("url"), filed.get("accidentImages"));
        // No accident kind was chosen, so the report is filed as a single-car one.
        assertEquals("单方事故", filed.get("accidentTypeTxt").getAsString());
        assertEquals("倒车时碰到护栏", filed.get("accidentDecipt").getAsString());
        // The accidents tab is built by MyAccidentDetailActivity1Test's helper against the same
        // backend.
        RecyclerView tab = MyAccidentDetailActivity1Test.accidentList(backend);
        // one report row, then the list's footer
        assertEquals(2, tab.getChildCount());
        // Only a report row has tvAccidentType, so its absence marks the second child as the
        // footer.
        assertNull(tab.getChildAt(1).findViewById(R.id.tvAccidentType));
        // The tab labels the report with different wording from the accidentTypeTxt that was
        // filed.
        assertEquals("单发事故", ((TextView) tab.getChildAt(0).findViewById(R.id.tvAccidentType)).getText().toString());
    }

    @Test
    public void aResponsibilityCertificateIsUploadedAfterTheSitePhotos() throws Exception {
        TestSession.signInToken(backend, "13800000070");
        ReportAccidentActivity report = openReport();
        report.etPersonWoundDescribe.setText("被追尾");
        pickPhoto(report, "site.jpg");
        // The certificate has its own add button, outside the site-photo grid.
        report.findViewById(R.id.llAddResponsibilityPhoto).performClick();
        // Answered directly, because this button starts the picker without going through the grid.
        answerPicker(report, "certificate.jpg");
        // Once a certificate is picked, its preview becomes visible.
        assertEquals(View.VISIBLE, report.imgAddResponsibilityPhoto.getVisibility());

        submitAndLetUploadsAnswer(report);

        assertTrue(report.isFinishing());
        List<JsonObject> uploads = backend.state().table("uploads");
        JsonObject filed = backend.state().table("accidents").get(0);
        // Uploads are recorded in order: the site photo first, at index 0.
        assertEquals(uploads.get(0).get("url"), filed.get("accidentImages"));
        // The certificate is uploaded second, at index 1, and becomes identifyImages.
        assertEquals(uploads.get(1).get("url"), filed.get("identifyImages"));
    }

    @Test
    public void aMultiCarAccidentNeedsItsContact() throws Exception {
        TestSession.signInToken(backend, "13800000072");
        ReportAccidentActivity report = openReport();
        // This choice makes the report a multi-car one, which requires the other party's contact
        // before filing.
        report.findViewById(R.id.rbMyResponsibility).performClick();
        report.etPersonWoundDescribe.setText("追尾");
        pickPhoto(report, "site.jpg");

        // Submitted with no contact row filled in.
        report.findViewById(R.id.btnSubmit).performClick();

        assertEquals("请填写多车事故联系人信息", ShadowToast.getTextOfLatestToast());
        // The check runs before any upload, so neither the photo nor the report reaches the
        // backend.
        assertTrue(backend.received("commonUpload.do").isEmpty());
        assertTrue(backend.received("carshare/car/troubleReport").isEmpty());
    }

    @Test
    public void aContactAddedBeforeTheAccidentKindIsChosenGetsItsRow() throws Exception {
        TestSession.signInToken(backend, "13800000073");
        ReportAccidentActivity report = openReport();

        // A contact is added while no accident kind has been chosen yet.
        report.findViewById(R.id.tvAddPersonContact).performClick();

        // The radio group gains one row, and contactViews tracks the same single row.
        assertEquals(1, report.rgPersonContact.getChildCount());
        assertEquals(1, report.contactViews.size());
    }

    /** Taps submit; the uploads run on threads of their own, the screen checks for them every second. */
    private static void submitAndLetUploadsAnswer(ReportAccidentActivity report) throws InterruptedException {
        // At most 300 rounds: each sleeps 10 ms of real time for the upload threads, then advances
        // the looper clock by one second for the screen's check. That caps the wait at about 3 s
        // real and 300 s of looper time; if the screen never finishes, the caller's assertions
        // fail.
        report.findViewById(R.id.btnSubmit).performClick();
        for (int i = 0; i < 300 && !report.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Opens home (its start gives the uploads' app channel), then customer service's report item. */
    private static ReportAccidentActivity openReport() throws ReflectiveOperationException {
        // the photos are re-encoded into the phone's storage before they are uploaded
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Home must start first, and idling lets its start-up answer arrive.
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MyCustomerServiceActivity service = Robolectric.buildActivity(MyCustomerServiceActivity.class,
                MyCustomerServiceActivity.createIntent()).setup().get();
        ((GridLayout) service.findViewById(R.id.glGridLayout)).getChildAt(2).performClick();
        // The third cell (index 2) of the service grid started the report screen; its intent
        // builds it here.
        ReportAccidentActivity report = Robolectric.buildActivity(ReportAccidentActivity.class,
                shadowOf(service).getNextStartedActivity()).setup().get();
        // the submit button refuses taps closer than half a second to the last one (of any test)
        Field lastClick = ViewUtils.class.getDeclaredField("lastClickTime");
        // The field holds the last tap time, shared across tests because it is static; setting it
        // to 0 makes the next submit tap count.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // A second of looper time runs the report screen's queued start-up work before the test
        // types.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return report;
    }

    /** Taps the photo grid's add item and answers the picker with a photo it wrote. */
    private static void pickPhoto(Activity screen, String name) throws IOException {
        // The photo grid ends with the add cell after any picked photos.
        GridView grid = screen.findViewById(R.id.noScrollGridView);
        // The add cell is the adapter's last position: with no photos the count is 1 and add is 0;
        // with two photos the count is 3 and add is 2.
        int add = grid.getAdapter().getCount() - 1;
        // performItemClick needs the cell's view, so one is made fresh from the adapter, with
        // position and id both set to add.
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        answerPicker(screen, name);
    }

    /** Answers the picker the screen started with a photo it wrote. */
    private static void answerPicker(Activity screen, String name) throws IOException {
        // Consumes the screen's pending picker request, and the assertion checks that it really
        // targets the image picker.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(screen.getCacheDir(), name);
        // An 8×8 ARGB bitmap is compressed to JPEG at quality 90, giving the screen a real file to
        // re-encode and upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The path list goes back under the picker library's EXTRA_SELECT_IMAGES key with
        // RESULT_OK.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, picked));
        // Lets the screen add the photo before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
