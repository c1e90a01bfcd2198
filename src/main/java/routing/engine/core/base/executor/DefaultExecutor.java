/*
 * Runs the command at once when called on the main thread, otherwise posts it to the main looper,
 * so commands never run on a background thread.
 */
package routing.engine.core.base.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs route actions on the main thread.
 */
public class DefaultExecutor implements Executor {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // The direct call keeps execution synchronous for callers already on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            mainHandler.post(command);
        }
    }
}
