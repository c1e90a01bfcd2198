package com.webank.faceaction.ui;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrano.photopicker.RectCameraActivityTest;
import com.fendatix.changan.R;
import com.sun.net.httpserver.HttpServer;
import com.webank.faceaction.tools.WbCloudFaceVerifySdk;
import com.webank.mbank.wehttp.WeHttp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// instrumented so that loading the liveness engine's native library is left to Robolectric
@Config(shadows = RectCameraActivityTest.PhotoCamera.class,
        instrumentedPackages = "com.webank.faceaction.tools")
public class FaceVerifyActivityTest {

    private HttpServer faceService;
    private final Map<String, String> received = new ConcurrentHashMap<>();
    private final Map<String, Object> outcome = new ConcurrentHashMap<>();

    @Before
    public void startFaceService() throws Exception {
        faceService = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/api/idap/v2/faceActiveType",
                "{\"code\":\"0\",\"msg\":\"ok\",\"result\":{\"bizSeqNo\":\"B7\",\"activeType\":\"眨眼\",\"orderNo\":\"O1\"}}");
        answer("/api/idap/v2/faceCompare",
                "{\"code\":\"0\",\"msg\":\"ok\",\"result\":{\"sign\":\"S9\",\"similarity\":\"88.5\",\"liveRate\":\"99.1\"}}");
        faceService.start();
        Camera.CameraInfo info = new Camera.CameraInfo();
        ShadowCamera.addCameraInfo(0, info);
    }

    private void answer(String path, String json) {
        faceService.createContext(path, exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            received.put(path, exchange.getRequestURI() + "\n" + body.toString("UTF-8"));
            byte[] answer = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
    }

    @After
    public void stopFaceService() {
        faceService.stop(0);
    }

    private Bundle verifyBundle(String licence) {
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData("", "01", "", "ORDER-1",
                "ip=10.0.0.1", "lgt=106.5;lat=29.5", "APP1", "1.0.0", "NONCE", "U42", "SIGN",
                false, FaceVerifyStatus.Mode.MIDDLE, licence);
        Bundle bundle = new Bundle();
        bundle.putSerializable("inputData", inputData);
        bundle.putString("compareType", "none");
        return bundle;
    }

    private static String licenceFor(String packageName) throws Exception {
        JSONObject terms = new JSONObject().put("packageName", packageName)
                .put("expireTime", System.currentTimeMillis() + 86_400_000L);
        return Base64.encodeToString(terms.toString().getBytes("UTF-8"), Base64.NO_WRAP);
    }

    private void waitFor(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void liveFaceIsComparedAndTheScoresReachTheCaller() throws Exception {
        // the screen that asks for the verification
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        sdk.init(caller, verifyBundle(licenceFor(caller.getPackageName())), new WbCloudFaceVerifySdk.FaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
            }

            @Override
            public void onLoginFailed(String code, String msg) {
            }
        });
        WeHttp.config().baseUrl("http://127.0.0.1:" + faceService.getAddress().getPort() + "/");

        sdk.startActivityForSecurity((code, success, errorCode, message, sign, scores) -> {
            outcome.put("code", code);
            outcome.put("sign", sign);
            outcome.put("liveRate", scores.getString(WbCloudFaceVerifySdk.FACE_RESULT_LIVE_RATE));
        });
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(FaceVerifyActivity.class.getName(), started.getComponent().getClassName());
        FaceVerifyActivity screen = Robolectric.buildActivity(FaceVerifyActivity.class, started).setup().get();
        SurfaceView preview = (SurfaceView) ((ViewGroup) screen.findViewById(R.id.face_surface)).getChildAt(0);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceChanged(holder, 0, 1080, 1920);
        }

        waitFor("action asked", () -> screen.findViewById(R.id.btn_face_capture).isEnabled());
        assertTrue(((TextView) screen.findViewById(R.id.tv_face_hint)).getText().toString().contains("眨眼"));
        assertTrue(received.get("/api/idap/v2/faceActiveType").contains("\"orderNo\":\"ORDER-1\""));

        screen.findViewById(R.id.btn_face_capture).performClick();
        waitFor("verification finished", () -> outcome.containsKey("code"));

        assertEquals(0, outcome.get("code"));
        assertEquals("S9", outcome.get("sign"));
        assertEquals("99.1", outcome.get("liveRate"));
        String compare = received.get("/api/idap/v2/faceCompare");
        assertTrue(compare.startsWith("/api/idap/v2/faceCompare?Tag_orderNo=ORDER-1"));
        assertTrue(compare.contains("name=\"photoFile\""));
        assertTrue(compare.contains("眨眼"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void licenceOfAnotherAppIsRefusedBeforeAnyLogin() throws Exception {
        String[] failure = new String[2];
        WbCloudFaceVerifySdk.getInstance().init(RuntimeEnvironment.getApplication(), verifyBundle(licenceFor("com.other.app")),
                new WbCloudFaceVerifySdk.FaceVerifyLoginListener() {
                    @Override
                    public void onLoginSuccess() {
                    }

                    @Override
                    public void onLoginFailed(String code, String msg) {
                        failure[0] = code;
                        failure[1] = msg;
                    }
                });

        assertEquals("-20000", failure[0]);
        assertEquals("传入keyLicence不可用", failure[1]);
    }
}
