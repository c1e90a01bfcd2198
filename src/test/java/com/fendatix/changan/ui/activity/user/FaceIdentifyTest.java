/*
 * Follows the face-password path from the profile through IdentifyFaceActivity to
 * TransparentFaceIdentifyActivity, building each screen from the intent the previous one started
 * for result. The backend rule's recorded requests show that the intelligent-driving switch was
 * read, that the collection info was asked for as a member, and that no registration was sent.
 * After the SDK refuses to log in, the cancelled results are delivered back up the chain by hand.
 * This lets the profile be checked as unchanged once the chain unwinds.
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

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The face password as the profile page opens it (its row shows while intelligent driving is
 * on): the face collection is signed for the member, then the face SDK checks the app's licence
 * before any login; the app carries no licence issued to it, so the check refuses it, nothing is
 * registered and the profile still shows no face.
 */
@RunWith(RobolectricTestRunner.class)
// instrumented so that loading the liveness engine's native library is left to Robolectric
@Config(instrumentedPackages = "com.webank.faceaction.tools")
public class FaceIdentifyTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void theFaceSdkRefusesTheAppsLicenceAndNothingIsRegistered() {
        // The token is kept so the member's faceCheck can be read afterwards.
        String token = TestSession.signInToken(backend, "13800000064");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the face row shows while the backend's intelligent-driving switch is on
        assertEquals(1, backend.received("selfdriving/api/SelfDrivingShow").size());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.llUserFaceIdentify).getVisibility());
        profile.findViewById(R.id.tvUserFaceIdentify).performClick();
        Intent face = shadowOf(profile).getNextStartedActivityForResult().intent;
        IdentifyFaceActivity intro = Robolectric.buildActivity(IdentifyFaceActivity.class, face).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The intro's next step starts the transparent screen for result.
        intro.findViewById(R.id.btnNextStep).performClick();
        Intent verify = shadowOf(intro).getNextStartedActivityForResult().intent;
        // Building the transparent screen sends the collection request and starts the SDK login.
        // Idling lets both finish before the checks.
        TransparentFaceIdentifyActivity check = Robolectric.buildActivity(TransparentFaceIdentifyActivity.class, verify).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // isMember is recorded as the string "true".
        assertEquals("true", backend.received("selfdriving/api/getFaceCollectBaseInfo").get(0).str("isMember"));
        // The toast carries the SDK's error code and message verbatim, and the transparent screen
        // finishes right after it.
        assertEquals("登录刷脸sdk失败！errorCode= -20000 ;errorMsg=传入keyLicence不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isFinishing());
        assertTrue(backend.received("selfdriving/api/faceRegister").isEmpty());
        // faceCheck stays 0 because no faceRegister request was made.
        assertEquals(0, backend.state().memberOf(token).get("faceCheck").getAsInt());
        // Robolectric does not pass a finished activity's result to its caller, so the cancel is
        // delivered by hand, and the intro stays open on it.
        shadowOf(intro).receiveResult(verify, Activity.RESULT_CANCELED, null);
        assertFalse(intro.isFinishing());
        // The profile receives the same cancel and refreshes after the idle, and its face row
        // still shows the unverified label.
        shadowOf(profile).receiveResult(face, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未认证", ((TextView) profile.findViewById(R.id.tvUserFaceIdentify)).getText().toString());
    }
}
