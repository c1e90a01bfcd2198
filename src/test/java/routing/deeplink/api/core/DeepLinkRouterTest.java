/*
 * Checks that a deep link is turned into an activity launch through the router's shared
 * configuration. Before each test, one activity route is registered, a callback and an interceptor
 * that append to outcomes are installed, and a Robolectric activity is built to launch from. Each
 * test opens a link through DeepLinkRouter and then checks two things: the intent recorded on the
 * activity's shadow, and the exact sequence of outcome lines. blockRoutes decides whether the
 * interceptor stops the link. After each test the callback and interceptor are removed again.
 */
package routing.deeplink.api.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alrano.photopicker.RectCameraActivity;
import com.garrotra.nonview.router.RouterConfiguration;
import com.garrotra.nonview.router.exception.NotFoundException;
import com.garrotra.nonview.router.extras.RouteBundleExtras;
import com.garrotra.nonview.router.module.ActivityRule;
import com.garrotra.nonview.router.module.ExecutorRule;
import com.garrotra.nonview.router.module.RouteCreator;
import com.garrotra.nonview.router.module.Rule;
import com.garrotra.nonview.router.module.ServiceRule;
import com.garrotra.nonview.router.route.RouteCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import routing.engine.core.base.interceptor.Interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    /**
     * Each callback or interceptor hook appends one line. Tests compare the whole list's toString,
     * for example "[opened ...]", so one extra or missing report fails the test.
     */
    private final List<String> outcomes = new ArrayList<>();
    /**
     * Read by the interceptor each time a link is opened. It is false by default, so only
     * interceptedLinkOpensNothing sets it and has its link stopped.
     */
    private boolean blockRoutes;
    /**
     * The activity used as the launch context; its shadow records the intents it starts.
     */
    private Activity screen;

    @Before
    public void registerRoutes() {
        RouterConfiguration.get().addRouteCreator(new RouteCreator() {
            @Override
            public Map<String, ExecutorRule> createExecutorRules() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, ServiceRule> createServiceRules() {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, ActivityRule> createActivityRules() {
                // The key has no query, yet the first test opens it with "?side=front" and still
                // expects this activity to start.
                return Collections.singletonMap("changan://camera/idCard", new ActivityRule(RectCameraActivity.class));
            }
        });
        RouterConfiguration.get().setCallback(new RouteCallback() {
            @Override
            public void notFound(Uri uri, NotFoundException e) {
                outcomes.add("not found " + uri);
            }

            @Override
            public void onOpenSuccess(Uri uri, Rule rule) {
                // The first test expects getPath to be the activity's class name.
                outcomes.add("opened " + rule.getPath());
            }

            @Override
            public void onOpenFailed(Uri uri, Throwable e) {
                outcomes.add("failed " + uri);
            }
        });
        // When intercept returns true, the third test expects only the onIntercepted line, with no
        // callback report and no activity started.
        RouterConfiguration.get().setInterceptor(new Interceptor() {
            @Override
            public boolean intercept(Uri uri, RouteBundleExtras extras, Context context) {
                return blockRoutes;
            }

            @Override
            public void onIntercepted(Uri uri, RouteBundleExtras extras, Context context) {
                outcomes.add("intercepted " + uri);
            }
        });
        // setup() drives the activity through create, start and resume, so it can start
        // activities.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void clearRouter() {
        // The callback and interceptor capture this instance's outcomes and blockRoutes, so they
        // are cleared from the shared configuration once the test ends.
        RouterConfiguration.get().setCallback(null);
        RouterConfiguration.get().setInterceptor(null);
    }

    @Test
    public void deepLinkOpensItsScreenWithTheUriAndExtras() {
        Bundle extras = new Bundle();
        extras.putString("hintTxt", "请拍摄身份证正面");

        DeepLinkRouter.build("changan://camera/idCard?side=front").with(extras).open(screen);

        // getNextStartedActivity returns the next recorded intent, or null when nothing was
        // started.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(RectCameraActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("请拍摄身份证正面", started.getStringExtra("hintTxt"));
        // The router passes the link itself under this key, with its query intact.
        Uri raw = started.getParcelableExtra("_ROUTER_RAW_URI_KEY_");
        assertEquals("front", raw.getQueryParameter("side"));
        assertEquals("[opened com.alrano.photopicker.RectCameraActivity]", outcomes.toString());
    }

    @Test
    public void unknownLinkOpensNothingAndIsReportedNotFound() {
        // No rule matches this path, so the callback's notFound should be the only report.
        DeepLinkRouter.build("changan://nowhere").open(screen);

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("[not found changan://nowhere]", outcomes.toString());
    }

    @Test
    public void interceptedLinkOpensNothing() {
        blockRoutes = true;

        DeepLinkRouter.build("changan://camera/idCard").open(screen);

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("[intercepted changan://camera/idCard]", outcomes.toString());
    }
}
