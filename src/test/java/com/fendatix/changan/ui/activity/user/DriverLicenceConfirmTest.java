/*
 * Drives the licence confirmation through real screens against the member record that
 * TestSession.signIn returns. The vdrive checks show that the backend both answers from this
 * record and updates it. licenceRead writes the OCR's reading into that record before any screen
 * is built. openEnterprise goes from HomeActivity's drawer row to EnterpriseUserActivity and taps
 * its secondary action. openReadLicence builds the screen that tap started, so every test depends
 * on the fields set beforehand. Each step idles the main looper so that posted backend answers
 * reach the screens before the next assertion.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The driving licence after its photos went through the OCR, for a member whose ID card is
 * verified: the drawer's enterprise row leads to the licence as read, the member confirms it and
 * the licence is verified, then opening it from the profile shows it read-only. A licence the OCR
 * could not read is refused at the confirmation; without licence photos the member is sent to take
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverLicenceConfirmTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The backend keeps this same object, so the tests set fields on it before opening screens and
     * read the app's changes from it afterwards.
     */
    private JsonObject member;

    @Before
    public void licenceRead() {
        // Every field below has to be in place before the first activity is built, because the
        // screens load the member when they open.
        member = TestSession.signIn(backend, "13800000065");
        member.addProperty("vreal", 1);
        member.addProperty("name", "王芳");
        member.addProperty("certifyNum", "500101199001011234");
        // the licence photos as the OCR received them, and what it read off them
        member.addProperty("driverImage", "/img/upload-front.jpg");
        member.addProperty("driverImageVice", "/img/upload-back.jpg");
        member.addProperty("driverName", "王芳");
        member.addProperty("driverNum", "500101199001011234");
        member.addProperty("driverType", "C1");
        member.addProperty("driverStartDate", "20150101");
        member.addProperty("driverEndDate", "20210101");
        // vdrive starts at 2. The first test expects the confirmation to move it to 1, and the
        // refusal test expects it to stay at 2.
        member.addProperty("vdrive", 2);
    }

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void theConfirmedLicenceIsVerifiedAndShownReadOnly() {
        // The read-licence screen must show the number and type exactly as stored in licenceRead.
        UserDriveInfoFromHuaFuActivity read = openReadLicence();
        assertEquals("500101199001011234", ((TextView) read.findViewById(R.id.tvDriverRealNum)).getText().toString());
        assertEquals("C1", ((TextView) read.findViewById(R.id.tvDriverType)).getText().toString());

        read.findViewById(R.id.tvConfirmDriveMessage).performClick();
        // Idling lets the confirmation's backend call and its callback finish before the member
        // and the next started activity are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, member.get("vdrive").getAsInt());
        assertEquals(IdentifyIdCardDetailActivity.class.getName(),
                shadowOf(read).getNextStartedActivity().getComponent().getClassName());
        assertTrue(read.isFinishing());

        // A fresh profile reloads the member, so its licence row reflects the vdrive the
        // confirmation just set.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已认证", ((TextView) profile.findViewById(R.id.tvUserDriverLicense)).getText().toString());
        profile.findViewById(R.id.tvChangeUserDriverLicense).performClick();
        // The profile starts the detail screen for result. Building it from that intent keeps the
        // profile's extras, and with them the read-only form checked below.
        IdentifyDriveCardDetailActivity detail = Robolectric.buildActivity(IdentifyDriveCardDetailActivity.class,
                shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("500101199001011234", detail.etUserCarId.getText().toString());
        assertEquals("20210101", detail.tvCardEndTime.getText().toString());
        assertFalse(detail.etUserCarId.isEnabled());
        assertEquals(View.GONE, detail.tvIdCardNext.getVisibility());
    }

    @Test
    public void aLicenceTheOcrCouldNotReadIsRefused() {
        // An empty licence number is the only change from licenceRead, so the refusal in this test
        // rests on that field alone.
        member.addProperty("driverNum", "");
        UserDriveInfoFromHuaFuActivity read = openReadLicence();

        read.findViewById(R.id.tvConfirmDriveMessage).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("驾驶证信息不完整", ShadowToast.getTextOfLatestToast());
        // The refusal changes nothing: vdrive stays 2 and the read screen does not finish.
        assertEquals(2, member.get("vdrive").getAsInt());
        assertFalse(read.isFinishing());
    }

    @Test
    public void withoutLicencePhotosTheMemberIsSentToTakeThem() {
        // With no photo fields and vdrive 0, the enterprise check starts IdentifyDriveCardActivity
        // for result instead of the read-licence screen.
        member.remove("driverImage");
        member.remove("driverImageVice");
        member.addProperty("vdrive", 0);

        Activity enterprise = openEnterprise();

        assertEquals(IdentifyDriveCardActivity.class.getName(),
                shadowOf(enterprise).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Opens the licence as read, the step the enterprise screen's check leads to. */
    private UserDriveInfoFromHuaFuActivity openReadLicence() {
        // The check starts its next screen for result. Building the activity from that same intent
        // carries over whatever extras the enterprise screen put in.
        Activity enterprise = openEnterprise();
        Intent next = shadowOf(enterprise).getNextStartedActivityForResult().intent;
        UserDriveInfoFromHuaFuActivity read = Robolectric.buildActivity(UserDriveInfoFromHuaFuActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return read;
    }

    /** Taps the drawer's enterprise row and the check it asks for; returns the enterprise screen. */
    private Activity openEnterprise() {
        // The drawer row is clicked directly; the drawer is never opened first.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tvEnterPriseUser).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities without running them, so the enterprise screen is
        // built from the intent that home started.
        Activity enterprise = Robolectric.buildActivity(EnterpriseUserActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The secondary button runs the verification check, and callers read the intent it starts.
        enterprise.findViewById(R.id.secondary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return enterprise;
    }
}
