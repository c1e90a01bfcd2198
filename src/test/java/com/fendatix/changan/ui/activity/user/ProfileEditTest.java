/*
 * Takes the profile screen through three edits against the in-process backend rule: renaming the
 * member, binding a mailbox, and replacing the head image by answering the picker and crop intents
 * by hand. The sign-in in the setup and the sign-out in the teardown frame every test, so the
 * token field always names the member whose backend record the assertions read. Each next screen
 * is built with Robolectric from the intent the previous screen started. The main looper is idled
 * after each tap so queued backend answers, toasts and finishes happen before the checks. The
 * class runs with FileImageDecoder installed as a shadow.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The member's own data edited from the profile page: the user name, the mailbox and the head
 * image (picked, cropped, uploaded); the backend keeps them and the profile shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoder.class)
public class ProfileEditTest {
    /**
     * Phone number this class signs in with; the other test classes in these files use different
     * numbers.
     */
    private static final String MOBILE = "13800000081";

    /**
     * JUnit creates a fresh instance for every test, so each test gets its own BackendRule; the
     * assertions read its recorded requests through received and its stored records through state.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Session token from the sign-in; it keys memberOf lookups in the backend state.
     */
    private String token;

    @Before
    public void signIn() {
        token = TestSession.signInToken(backend, MOBILE);
    }

    @After
    public void endSession() throws ReflectiveOperationException {
        // Ends the device session first, then empties the provider cache so the next test's
        // temporary folders are registered anew.
        TestSession.signOut();
        // FileProvider keeps each authority's roots (this test's temporary folders) in a static
        // cache; a later test's files would lie outside them
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The cache is not reached through public API, so reflection opens it; get(null) works
        // because the field is static.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aNewUserNameShowsOnTheProfile() {
        UserInfoActivity profile = open();

        // The rename screen is started for a result, so the profile is told about the change only
        // through receiveResult below.
        profile.findViewById(R.id.tvChangeUserName).performClick();
        // The started intent is kept because receiveResult must be given the same intent to match
        // the pending request.
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        UpdateUserNameActivity name = Robolectric.buildActivity(UpdateUserNameActivity.class, started.intent).setup().get();
        ((EditText) name.findViewById(R.id.etEmergencyContactName)).setText(" 小张 ");
        // The name was typed with a space on each side; the backend check expects "小张", so the
        // screen trims before sending.
        name.findViewById(R.id.btnSure).performClick();
        // Runs the queued backend answer, which raises the toast and finishes the rename screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("用户名修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isFinishing());
        assertEquals("小张", backend.state().memberOf(token).get("csmUsernameApp").getAsString());
        // Robolectric does not pass the finished screen's result back by itself; handing RESULT_OK
        // over lets the profile refresh and, once idled, show the new name.
        shadowOf(profile).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小张", text(profile, R.id.tvUserName));
    }

    @Test
    public void aMailboxIsBoundAndShownOnTheProfile() {
        UserInfoActivity profile = open();

        // The mailbox screen is started without a result request, hence getNextStartedActivity.
        profile.findViewById(R.id.tvUserMailBox).performClick();
        UserMailBoxInputActivity mail = Robolectric.buildActivity(UserMailBoxInputActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ((EditText) mail.findViewById(R.id.etMailBoxName)).setText("zhang@");
        // "zhang@" has no domain, so it is rejected on the device: the toast appears and no
        // bindEmail request reaches the backend.
        mail.findViewById(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("carshare/email/bindEmail").isEmpty());

        ((EditText) mail.findViewById(R.id.etMailBoxName)).setText("zhang@example.com");
        // A well-formed address is now accepted and sent.
        mail.findViewById(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("已发送验证邮件", ShadowToast.getTextOfLatestToast());
        assertTrue(mail.isFinishing());
        // The backend stores the address as soon as the bind request arrives, while the user is
        // only told a verification mail went out.
        assertEquals("zhang@example.com", backend.state().memberOf(token).get("email").getAsString());
        // The mailbox screen returns no result, so a fresh profile screen is built; its load
        // refreshes the global member info checked next.
        Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zhang@example.com", GlobalContext.getInstance().getMemberInfo().getEmail());
    }

    @Test
    public void aPickedPhotoBecomesTheHeadImage() throws IOException {
        // Both permissions are granted up front so the avatar tap reaches the image picker.
        shadowOf(GlobalContext.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // home checks the app version at start: the answer gives the uploads' app channel
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Lets the home screen's version check answer before the profile opens.
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoActivity profile = open();

        profile.findViewById(R.id.linear_headview_avatar).performClick();
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        // The picked file is a real image in the cache folder; its path is passed back under the
        // "selectItems" key.
        picked.add(write(new File(profile.getCacheDir(), "me.jpg")).getPath());
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        // Accepting the picked photo makes the profile start a crop request next.
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropped file is written by the test at the path the crop request named as its
        // output, since the profile decodes it afterwards.
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // A successful crop result starts the upload and the head-image update, which the idle
        // lets finish.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        JsonObject upload = backend.state().table("uploads").get(0);
        // The upload is named "small.jpg" even though the picked file was "me.jpg".
        assertEquals("small.jpg", upload.get("name").getAsString());
        // The member's headerImg on the backend is the URL the upload produced.
        assertEquals(upload.get("url"), backend.state().memberOf(token).get("headerImg"));
        // The global member info is updated with the same URL, so the profile's cache agrees with
        // the server.
        assertEquals(upload.get("url").getAsString(), GlobalContext.getInstance().getMemberInfo().getHeaderImg());
    }

    /** Writes a small real image (the profile decodes the cropped photo to show it). */
    private static File write(File photo) throws IOException {
        // A 4×4 RGB image encoded as PNG, whatever the file's extension says.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        return photo;
    }

    /**
     * Builds the profile with its own intent and idles so the member load has answered before any
     * tap.
     */
    private static UserInfoActivity open() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads a TextView's current text as a plain string.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
