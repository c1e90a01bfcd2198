/*
 * Base routing rule holding a path, a map from parameter names to integers, a launcher target
 * class and interceptor classes. Subclasses pass themselves as R, so the setters, which return
 * this cast to R, chain without losing the subclass type.
 */
package com.garrotra.nonview.router.module;

import java.util.HashMap;

import routing.engine.core.base.interceptor.Interceptor;
import routing.engine.core.base.launcher.Launcher;

public class Rule<R extends Rule, L extends Launcher> {
    private String path;
    private HashMap<String, Integer> params = new HashMap<>();
    private Class<? extends L> target;
    private Class<? extends Interceptor>[] interceptors = new Class[]{};

    public Rule(String path) {
        this.path = path;
    }

    /**
     * Package-private and used by RemoteRule when rebuilding a rule. A null argument keeps the
     * current map; otherwise the given map is stored itself rather than copied.
     */
    R setParams(HashMap<String, Integer> paramsTypes) {
        if (paramsTypes != null)
            this.params = paramsTypes;
        return (R) this;
    }

    public Class<? extends L> getTarget() {
        return target;
    }

    public HashMap<String, Integer> getParams() {
        return params;
    }

    public String getPath() {
        return this.path;
    }

    public R setInterceptors(Class<? extends Interceptor>... interceptors) {
        if (interceptors != null)
            this.interceptors = interceptors;
        return (R) this;
    }

    public Class<? extends Interceptor>[] getInterceptors() {
        return this.interceptors;
    }

    public R setTarget(Class<? extends L> target) {
        this.target = target;
        return (R) this;
    }
}
