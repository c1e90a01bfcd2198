/*
 * Follows the licence photos from the profile's licence row through IdentifyDriveCardActivity.
 * takePhoto answers each side's camera request with a file it wrote, and the next button enables
 * only once both sides have a photo. Submitting uploads both photos and calls the OCR, after which
 * the member holds the uploads' URLs. The computation scheduler hook set inside the test is
 * global, so endSession resets it after every test. The second test opens the screen directly and
 * expects the front photo to be asked for before anything is sent.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alrano.photopicker.TakePhotoForDriveCardActivity;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The driving licence as the profile page opens it: both photos taken, uploaded and submitted to
 * the OCR; the member then holds the uploaded photos and is under review.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentifyDriveCardActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
        // Setting the hook to null restores RxJava's default computation scheduler for the tests
        // that follow.
        RxJavaHooks.setOnComputationScheduler(null);
    }

    @Test
    public void photosTakenAndSubmittedPutTheLicenceUnderReview() throws IOException {
        String token = TestSession.signInToken(backend, "13800000061");
        // Camera and storage are both granted before the licence screen is built.
        shadowOf(GlobalContext.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // home checks the app version at start: the answer gives the uploads' app channel
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.tvChangeUserDriverLicense).performClick();
        IdentifyDriveCardActivity licence = Robolectric.buildActivity(IdentifyDriveCardActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        takePhoto(licence, R.id.imgDriveFace, "face.jpg");
        // One photo is not enough: the button stays disabled until the back has been taken too.
        assertFalse(licence.btnDriveCardNext.isEnabled());
        takePhoto(licence, R.id.imgDriveBack, "back.jpg");
        assertTrue(licence.btnDriveCardNext.isEnabled());
        // the OCR answers how many seconds to wait before its result is queried; the wait runs here
        RxJavaHooks.setOnComputationScheduler(s -> Schedulers.immediate());
        licence.btnDriveCardNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // On success, the licence screen moves on to IdentifyIdCardDetailActivity.
        assertEquals(IdentifyIdCardDetailActivity.class.getName(),
                shadowOf(licence).getNextStartedActivity().getComponent().getClassName());
        // Uploads follow the order the photos were taken, so face.jpg becomes driverImage and
        // back.jpg becomes driverImageVice.
        List<JsonObject> uploads = backend.state().table("uploads");
        assertEquals("face.jpg", uploads.get(0).get("name").getAsString());
        JsonObject member = backend.state().memberOf(token);
        assertEquals(uploads.get(0).get("url"), member.get("driverImage"));
        assertEquals(uploads.get(1).get("url"), member.get("driverImageVice"));
        // After the submission, vdrive is 2 on the member.
        assertEquals(2, member.get("vdrive").getAsInt());
    }

    @Test
    public void submittingWithoutTheFrontPhotoAsksForItAndSendsNothing() {
        TestSession.signInToken(backend, "13800000062");
        // No photo is taken here, so the front side is the first thing the screen finds missing.
        IdentifyDriveCardActivity licence = Robolectric.buildActivity(IdentifyDriveCardActivity.class,
                IdentifyDriveCardActivity.newIntent()).setup().get();

        licence.btnDriveCardNext.performClick();

        assertEquals("请上传驾驶证正面", ShadowToast.getTextOfLatestToast());
        // Nothing may reach the OCR endpoint.
        assertTrue(backend.received("carshare/member/driverlicense/ocr").isEmpty());
    }

    /** Taps the side's photo and answers the camera screen with a picture it wrote. */
    private static void takePhoto(Activity licence, int side, String name) throws IOException {
        licence.findViewById(side).performClick();
        // Each side's image view starts TakePhotoForDriveCardActivity for result.
        Intent camera = shadowOf(licence).getNextStartedActivityForResult().intent;
        assertEquals(TakePhotoForDriveCardActivity.class.getName(), camera.getComponent().getClassName());
        File photo = new File(licence.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The camera screen answers with a list of file paths under EXTRA_SELECT_RESULT, and one
        // path is given per side.
        ArrayList<String> result = new ArrayList<>();
        result.add(photo.getPath());
        shadowOf(licence).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(TakePhotoForDriveCardActivity.EXTRA_SELECT_RESULT, result));
        // Idling lets the screen load the photo and update the next button before the following
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
