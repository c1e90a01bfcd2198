package com.fendatix.backend;

import com.fendatix.common.utils.android.ViewUtils;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * JUnit rule for tests: starts a fresh backend stand-in from the seed file before each test,
 * points the app at it (system property {@code changan.backend}) and stops it afterwards. While
 * it runs, work the app puts on {@code Schedulers.io()} runs at once on the calling thread, so a
 * request is answered when the call that made it returns; its answer reaches the app's views
 * when the main looper idles ({@code shadowOf(getMainLooper()).idle()}).
 */
public final class BackendRule extends ExternalResource {
    private BackendServer backend;

    @Override
    protected void before() throws Throwable {
        backend = BackendServer.start(BackendServer.SEED);
        System.setProperty("changan.backend", backend.url());
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        openTapGuards();
    }

    /**
     * Taps start open in each test: ButterKnife's debounce (static, re-enabled by a message a test
     * may end before) and the app's half-second tap check ({@code ViewUtils.lastClickTime}, static,
     * measured on a clock each test starts anew).
     */
    private static void openTapGuards() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field lastClick = ViewUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    @Override
    protected void after() {
        RxJavaHooks.setOnIOScheduler(null);
        // work the app left on the timers (a screen's delayed requests, its polls) ends with the test
        Schedulers.shutdown();
        Schedulers.start();
        System.clearProperty("changan.backend");
        backend.stop();
    }

    /** The requests received at a path (e.g. {@code "guidePage"}), oldest first. */
    public List<ApiRequest> received(String path) {
        return backend.router.received(path);
    }

    /** The members, codes and tables the requests stored. */
    public State state() {
        return backend.state;
    }

    public String url() {
        return backend.url();
    }
}
