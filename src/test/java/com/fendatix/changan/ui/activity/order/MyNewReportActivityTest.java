/*
 * Robolectric tests walk MyNewReportActivity twice, first the car's areas and then the parts of
 * the tapped area, and open SubmitMyReportActivity from the intents each tap starts. The list,
 * name and tap methods lay out a screen's RecyclerView and then read a row's name or click a row.
 * openForm performs the whole walk and clears the shared click throttle. One test submits without
 * a photo, and another with one picked, waiting for the upload and then advancing virtual time.
 * The last test rebinds a row of the report list adapter.
 */
package com.fendatix.changan.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.bean.CarReportBean;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.adapter.CarReportAdapter;
import com.fendatix.common.utils.android.ViewUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering a new problem of a car, as its condition report opens it: the car's areas, then the
 * parts of the area tapped, then the part's report form with its kinds of problem; a report
 * without photos is refused. With a photo picked, the photo is uploaded and the report stored,
 * and the member's reports then list it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyNewReportActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * TemporaryFolder gives the test a fresh directory for the photo file and removes it after the
     * test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @After
    public void signOut() {
        TestSession.signOut();
    }

    /**
     * Laid out at a fixed 1080 by 1920 so that rows have view holders. The same steps appear in
     * the order tests for the same reason.
     */
    private static RecyclerView list(android.app.Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String name(android.app.Activity activity, int position) {
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_report_cspName)).getText().toString();
    }

    /**
     * Returns the intent the row's click started, or null if the click started nothing.
     */
    private static Intent tap(android.app.Activity activity, int position) {
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The report form of the car's first area's first part, as the car's areas lead to it. */
    private SubmitMyReportActivity openForm(String mobile) throws ReflectiveOperationException {
        TestSession.signIn(backend, mobile);

        MyNewReportActivity areas = Robolectric.buildActivity(MyNewReportActivity.class,
                MyNewReportActivity.getStartIntent(-1, 9001, 1001, 1, "登记新问题", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("车身外观", name(areas, 0));
        assertEquals("车内", name(areas, 1));

        Intent partsIntent = tap(areas, 0);
        // Tapping an area does not open the form. It starts another MyNewReportActivity with the
        // area's parentId, here 11.
        assertEquals(11, partsIntent.getIntExtra("parentId", 0));
        MyNewReportActivity parts = Robolectric.buildActivity(MyNewReportActivity.class, partsIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is used because index 0 is the areas screen's own getCarParts request.
        assertEquals("11", backend.received("carshare/car/getCarParts").get(1).str("parentId"));

        Intent formIntent = tap(parts, 0);
        assertEquals(SubmitMyReportActivity.class.getName(), formIntent.getComponent().getClassName());
        assertEquals(1001, formIntent.getLongExtra("carId", 0));
        SubmitMyReportActivity form = Robolectric.buildActivity(SubmitMyReportActivity.class, formIntent).setup().get();
        // the submit button refuses taps closer than half a second to the last one (of any test)
        Field lastClick = ViewUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // setLong on null writes the static field. Zero puts the last click far enough in the past
        // that the next submit tap is accepted.
        lastClick.setLong(null, 0);
        // Running the main looper one second ahead lets the form's start-up work, posted to the
        // main looper, finish before the test uses the form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return form;
    }

    @Test
    public void aPartsFormOffersItsProblemsAndWantsPhotos() throws ReflectiveOperationException {
        SubmitMyReportActivity form = openForm("13800000039");
        RadioGroup kinds = (RadioGroup) form.findViewById(R.id.rgCarBadType);
        // The form for this part offers two kinds of problem, with "凹陷" second; the photo test
        // picks that one.
        assertEquals(2, kinds.getChildCount());
        assertEquals("凹陷", ((RadioButton) kinds.getChildAt(1)).getText().toString());

        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        // The refused submit must send no putMemberIssue request at all, not just show the toast.
        assertEquals(0, backend.received("carshare/car/putMemberIssue").size());
    }

    @Test
    public void aReportWithAPhotoIsStoredAndListedAmongMine() throws IOException, InterruptedException, ReflectiveOperationException {
        // the photos are re-encoded into the phone's storage before they are uploaded
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // home checks the app version at start: the answer gives the uploads' address and channel
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Idling lets home's version check get its answer before the form is opened.
        shadowOf(Looper.getMainLooper()).idle();
        SubmitMyReportActivity form = openForm("13800000042");
        ((RadioButton) ((RadioGroup) form.findViewById(R.id.rgCarBadType)).getChildAt(1)).performClick();

        GridView photos = (GridView) form.findViewById(R.id.noScrollGridView);
        // A view for position 0 is built from the adapter and clicked as item 0. The click is
        // expected to start the photo picker, whose intent is read next.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        Intent picker = shadowOf(form).getNextStartedActivity();
        File photo = folder.newFile("door.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A real 8 by 8 PNG is written, because the form reads and re-encodes the picked file
            // rather than just passing its path on.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The result is delivered for the picker's intent, with the chosen paths under
        // "selectItems", as the form's result handler reads them.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        form.findViewById(R.id.btnSubmit).performClick();
        // the upload runs on a thread of its own and answers on the main thread
        for (int i = 0; i < 200 && form.uploadedUrls.isEmpty(); i++) {
            // Each pass sleeps in real time so the upload thread can progress, then idles the
            // looper to run its main-thread answer. The loop stops at the first uploaded url, or
            // after 200 passes, about five seconds.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the report goes once the uploads are in, checked from ten seconds on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> uploads = backend.state().table("uploads");
        assertEquals(1, uploads.size());
        // The last row is read because earlier tests may have added issues to the same table.
        JsonObject issue = backend.state().table("carIssues").get(backend.state().table("carIssues").size() - 1);
        assertEquals(1001, issue.get("carId").getAsLong());
        assertEquals(9001, issue.get("orderId").getAsLong());
        assertEquals("左前门", issue.get("carParts").getAsString());
        assertEquals("凹陷", issue.get("problemType").getAsString());
        // The image stored with the issue must be the very url the upload recorded.
        assertEquals(uploads.get(0).get("url"), issue.getAsJsonArray("images").get(0));

        // After a successful submit, the form starts the member's report list, and that intent is
        // used to open it.
        CarReportAndMyReportActivity1 mine = Robolectric.buildActivity(CarReportAndMyReportActivity1.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list holds only this member's one new report.
        assertEquals(1, list(mine).getAdapter().getItemCount());
        assertEquals("凹陷", ((TextView) list(mine).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvCarProblemType)).getText().toString());
    }

    /**
     * With no arguments, the report gets an empty image list rather than none.
     */
    private static CarReportBean report(String... images) {
        CarReportBean report = new CarReportBean();
        report.setImages(new ArrayList<>(Arrays.asList(images)));
        return report;
    }

    /**
     * Counts the photo views in the layout of row 0, which the adapter fills from the report's
     * images.
     */
    private static int photosShown(android.app.Activity activity) {
        return ((LinearLayout) list(activity).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.llscrloo)).getChildCount();
    }

    @Test
    public void aReportWithoutPhotosShowsNoneOfTheRowsEarlierPhotos() {
        TestSession.signIn(backend, "13800000043");
        CarReportAndMyReportActivity1 mine = Robolectric.buildActivity(CarReportAndMyReportActivity1.class,
                CarReportAndMyReportActivity1.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CarReportAdapter reports = (CarReportAdapter) list(mine).getAdapter();

        // setReports swaps the adapter's data and binds row 0 to a report with one image.
        reports.setReports(Collections.singletonList(report("http://127.0.0.1/door.png")));
        assertEquals(1, photosShown(mine));
        // the row's holder is bound again, now to a report without photos
        reports.setReports(Collections.singletonList(report()));
        // The same holder now shows a report with no images, so it must hold zero photo views, not
        // the one left from the earlier binding.
        assertEquals(0, photosShown(mine));
    }
}
