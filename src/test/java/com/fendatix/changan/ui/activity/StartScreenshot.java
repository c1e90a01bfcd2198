/*
 * Follows the same first-run path as StartJobTest's happy case through StartSteps: launch, agree,
 * grant, skip the advert and tap the guide. It then renders the window of the screen it reached
 * into a PNG under target. NATIVE graphics mode makes Robolectric draw real pixels into the
 * bitmap. The decor view is measured and laid out at a fixed 1080 by 1920 before drawing, so the
 * image has that size whatever the test display is.
 */
package com.fendatix.changan.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The start command (README): with the backend stand-in running, boots the app from the
 * manifest's launcher activity, goes through the start as a first-time user who agrees and grants
 * the permissions, and saves the screen it reaches to target/start.png.
 * Run alone: {@code mvn -B test -Dtest=StartScreenshot}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenshot {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void startAndSaveTheScreen() throws Exception {
        Activity screen = StartSteps.launch();
        StartSteps.agree();
        StartSteps.answerPermissions(screen, true);
        screen = StartSteps.follow(StartSteps.nextScreen(screen));
        screen.findViewById(R.id.tvSkipInstant).performClick();
        screen = StartSteps.follow(StartSteps.nextScreen(screen));
        screen.findViewById(R.id.iv_img).performClick();
        screen = StartSteps.follow(StartSteps.nextScreen(screen));
        // Even a condition that is already true idles the main looper for one 50 ms step, so
        // pending work on the reached screen runs before the drawing.
        StartSteps.waitUntil(() -> true);

        View decor = screen.getWindow().getDecorView();
        // EXACTLY specs force the decor view to the bitmap's size of 1080 by 1920, so the drawing
        // neither crops nor leaves blank space.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when it cannot write; asserting it turns that into a test
            // failure, and try-with-resources closes the stream in either case.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        // The printed class name tells which screen was captured.
        System.out.println("start screen (" + screen.getClass().getSimpleName() + ") saved to " + png.getAbsolutePath());
    }
}
