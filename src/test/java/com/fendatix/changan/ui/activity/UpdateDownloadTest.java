/*
 * Adds a version record with versionCode 560 to the backend's appVersion table, opens home
 * directly and waits for the update dialog. That dialog is recognised by its tvUpdateAppVersion
 * view. Tapping btnAgree downloads the file from the backend. The test then checks that the
 * installer intent, the written file's bytes and the closed progress dialog all agree.
 */
package com.fendatix.changan.ui.activity;

import android.app.Dialog;
import android.content.Intent;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The update download: a newer version from the version check, the update dialog's download
 * writing the APK, its progress dialog closing and the installer opening on the file.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theUpdateDialogDownloadsTheNewVersionAndOpensTheInstaller() throws Exception {
        JsonObject newer = new JsonObject();
        newer.addProperty("versionCode", 560);
        newer.addProperty("version", "5.6.0");
        newer.addProperty("content", "新功能");
        newer.addProperty("upgradeFlag", 0);
        newer.addProperty("fileUrl", "/download/changan-5.6.0.apk");
        // Added before home opens, so the version check that home triggers finds this newer
        // record.
        backend.state().table("appVersion").add(newer);

        HomeActivity home = (HomeActivity) StartSteps.follow(HomeActivity.createIntent());
        // Any dialog may be the latest one; the tvUpdateAppVersion check keeps waiting until the
        // update dialog in particular is shown.
        StartSteps.waitUntil(() -> StartSteps.latestDialog() != null
                && StartSteps.latestDialog().findViewById(R.id.tvUpdateAppVersion) != null);
        StartSteps.clickInDialog(StartSteps.latestDialog(), R.id.btnAgree);

        // The installer intent is the first activity home starts after the tap; its MIME type
        // marks the file as an APK.
        Intent installer = StartSteps.nextScreen(home);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File apk = new File(home.getExternalFilesDir(null), "changan.apk");
        // The file holds what the backend served for fileUrl: "APK " followed by the file name, so
        // a wrong path or an empty write fails here.
        assertEquals("APK changan-5.6.0.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // The latest dialog is now the progress dialog; it must still exist but must no longer be
        // showing.
        Dialog progress = StartSteps.latestDialog();
        assertEquals(R.id.id_progress_bar, progress.findViewById(R.id.id_progress_bar).getId());
        assertFalse(progress.isShowing());
    }
}
