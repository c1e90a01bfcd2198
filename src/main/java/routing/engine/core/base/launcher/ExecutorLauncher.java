/*
 * Creates the RouteTarget from the rule's path and a fresh instance of the rule's executor class,
 * then hands target.execute to that executor.
 */
package routing.engine.core.base.launcher;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.garrotra.nonview.router.module.ExecutorRule;
import com.garrotra.nonview.router.module.Rule;

import routing.engine.core.base.target.RouteTarget;

/**
 * Runs the {@link RouteTarget} an {@link ExecutorRule} names on that rule's executor.
 */
public class ExecutorLauncher extends Launcher {

    @Override
    public void open(final Context context, final Uri uri, final Bundle extras, Rule rule) throws Exception {
        ExecutorRule executorRule = (ExecutorRule) rule;
        // Created on the calling thread, so a bad class name fails here and is reported as an open
        // failure before anything runs.
        final RouteTarget target = (RouteTarget) Class.forName(rule.getPath()).newInstance();
        executorRule.getExecutor().newInstance().execute(new Runnable() {
            @Override
            public void run() {
                target.execute(context, uri, extras);
            }
        });
    }
}
