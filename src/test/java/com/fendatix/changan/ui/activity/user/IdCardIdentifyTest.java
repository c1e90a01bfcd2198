/*
 * Runs the ID-card OCR path from the profile's ID card row. The WbCloudOcrSDK instance is given a
 * prepared EXIDCardResult through setCardForTest. TransparentIdCardIdentifyActivity is then built
 * from the intent the profile started and runs until it finishes. The backend rule's tables and
 * recorded requests show what was uploaded and submitted, and the member record shows the result.
 * openProfile builds HomeActivity first and grants the camera, and endSession clears the card from
 * the shared SDK instance. card and photo write each side's image into the cache directory and
 * point the result at those paths.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fendatix.backend.ApiRequest;
import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.google.gson.JsonObject;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The ID card as the profile page opens it: the OCR signed for the member scans the card, both
 * sides' images are uploaded and the read details are submitted; the member then holds them and
 * is under review, which the profile shows on return. A card another member holds is refused;
 * a scan left without a card, or a profile without the camera permission, sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardIdentifyTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The token is kept to read this member's record through memberOf.
     */
    private String token;
    /**
     * The profile is built once in openProfile, and every test clicks its ID card row.
     */
    private UserInfoActivity profile;

    @Before
    public void openProfile() {
        token = TestSession.signInToken(backend, "13800000063");
        // The camera is granted up front. The permission test denies it again before clicking.
        shadowOf(GlobalContext.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        // home checks the app version at start: the answer gives the uploads' app channel
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        profile = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void endSession() {
        // The SDK is reached through getInstance, so a card left by one test would carry over into
        // the next.
        WbCloudOcrSDK.getInstance().setCardForTest(null);
        TestSession.signOut();
    }

    @Test
    public void aScannedCardIsUploadedAndPutUnderReview() throws IOException {
        WbCloudOcrSDK.getInstance().setCardForTest(card("front.jpg", "back.jpg"));

        Intent opened = scan();

        // Uploads follow the order of the sides, so front.jpg is the first upload.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> uploads = backend.state().table("uploads");
        assertEquals("front.jpg", uploads.get(0).get("name").getAsString());
        // The submission must carry the orderNo stored in the backend's ocrOrders table.
        ApiRequest sent = backend.received("carshare/member/authIdAndDriver").get(0);
        assertEquals(backend.state().table("ocrOrders").get(0).get("orderNo").getAsString(),
                sent.str("orderNo"));
        // The card's sex field, set in card(), arrives as aSex "1".
        assertEquals("1", sent.str("aSex"));
        JsonObject member = backend.state().memberOf(token);
        assertEquals("500101199001011234", member.get("certifyNum").getAsString());
        assertEquals("王芳", member.get("name").getAsString());
        // certifyImage gets the first upload's URL, which is the front, and certifyImgPositive
        // gets the second, which is the back.
        assertEquals(uploads.get(0).get("url"), member.get("certifyImage"));
        assertEquals(uploads.get(1).get("url"), member.get("certifyImgPositive"));
        // After the submission, vreal is 2 on the member.
        assertEquals(2, member.get("vreal").getAsInt());

        // The scan screen's result is delivered by hand as a cancel. The profile then reloads and
        // its ID card row shows the review label.
        shadowOf(profile).receiveResult(opened, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("审核中", ((TextView) profile.findViewById(R.id.tvUserIdCard)).getText().toString());
    }

    @Test
    public void aCardAnotherMemberHoldsIsRefusedAndTheScanRunsAgain() throws IOException {
        // A certifiedCards row holding the same number under another memberId makes the backend
        // refuse the submission.
        JsonObject other = new JsonObject();
        other.addProperty("certifyNum", "500101199001011234");
        other.addProperty("memberId", 1);
        backend.state().table("certifiedCards").add(other);
        WbCloudOcrSDK.getInstance().setCardForTest(card("front.jpg", "back.jpg"));

        scan();

        assertEquals("该身份证已被其他账号认证", ShadowToast.getTextOfLatestToast());
        // the refusal starts a new round, whose scan finds no card and closes the screen
        assertEquals(2, backend.received("assist/ocr/sign").size());
        // Only the refused submission was sent, and the member keeps an empty certifyNum and vreal
        // 0.
        assertEquals(1, backend.received("carshare/member/authIdAndDriver").size());
        assertEquals("", backend.state().memberOf(token).get("certifyNum").getAsString());
        assertEquals(0, backend.state().memberOf(token).get("vreal").getAsInt());
    }

    @Test
    public void aScanLeftWithoutACardClosesAndSendsNothing() {
        // No card was set for this test, yet scan still requires the screen to finish.
        scan();

        assertTrue(backend.state().table("uploads").isEmpty());
        assertTrue(backend.received("carshare/member/authIdAndDriver").isEmpty());
        assertEquals(0, backend.state().memberOf(token).get("vreal").getAsInt());
    }

    @Test
    public void withoutTheCameraTheProfileAsksForItAndScansNothing() {
        // The permission is denied only after openProfile, so just the click sees it missing.
        shadowOf(GlobalContext.getInstance()).denyPermissions(Manifest.permission.CAMERA);

        profile.findViewById(R.id.tvUserIdCardIdentify).performClick();

        // All started activities are drained and checked, not only the first, and none of them may
        // be the OCR screen.
        for (Intent started; (started = shadowOf(profile).getNextStartedActivity()) != null; ) {
            assertNotEquals(TransparentIdCardIdentifyActivity.class.getName(), started.getComponent().getClassName());
        }
        // The dialog's message is read from the platform's android.R.id.message view.
        assertEquals("当前应用缺少相机拍照权限。\n请前往设置中点击-权限-打开所需权限。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Taps the ID card row and runs the screen it opens until it closes; returns its intent. */
    private Intent scan() {
        profile.findViewById(R.id.tvUserIdCardIdentify).performClick();
        // The same intent is returned so callers can deliver a result back against it.
        Intent opened = shadowOf(profile).getNextStartedActivityForResult().intent;
        TransparentIdCardIdentifyActivity ocr = Robolectric.buildActivity(TransparentIdCardIdentifyActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Every test path must end with the scan screen finishing, the no-card case included.
        assertTrue(ocr.isFinishing());
        return opened;
    }

    /** A card held before the camera, its sides' images written where the scan saved them. */
    private EXIDCardResult card(String front, String back) throws IOException {
        // cardNum and name are what the member ends up holding; the other fields fill out a
        // complete card.
        EXIDCardResult card = new EXIDCardResult();
        card.cardNum = "500101199001011234";
        card.name = "王芳";
        card.sex = "男";
        card.nation = "汉";
        card.birth = "19900101";
        card.address = "重庆市渝中区民族路1号";
        card.office = "重庆市公安局渝中分局";
        card.validDate = "2015.01.01-2035.01.01";
        card.frontFullImageSrc = photo(front);
        card.backFullImageSrc = photo(back);
        return card;
    }

    private String photo(String name) throws IOException {
        // Each side's image is written into the app's cache directory, and its path becomes that
        // side's full image.
        File photo = new File(GlobalContext.getInstance().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The tests check only the upload's name and URL, never these bytes.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return photo.getPath();
    }
}
