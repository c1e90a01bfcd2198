/*
 * Route rule keyed by a path or by a RouteTarget class's canonical name. It also records which
 * Executor class should run the target.
 */
package com.garrotra.nonview.router.module;

import java.util.concurrent.Executor;

import routing.engine.core.base.executor.DefaultExecutor;
import routing.engine.core.base.launcher.ExecutorLauncher;
import routing.engine.core.base.target.RouteTarget;

public class ExecutorRule extends Rule<ExecutorRule, ExecutorLauncher> {
    private Class<? extends Executor> executor = DefaultExecutor.class;

    public ExecutorRule(String path) {
        super(path);
    }

    public <T extends RouteTarget> ExecutorRule(Class<T> service) {
        super(service.getCanonicalName());
    }

    /**
     * A null argument is ignored and the previous class is kept, which is DefaultExecutor unless
     * set earlier; returns this so calls can be chained.
     */
    public ExecutorRule setExecutor(Class<? extends Executor> executor) {
        if (executor != null) {
            this.executor = executor;
        }
        return this;
    }

    public Class<? extends Executor> getExecutor() {
        return this.executor;
    }
}
