/*
 * Route rule keyed by a service class's canonical name that also keeps the class itself for
 * getService().
 */
package com.garrotra.nonview.router.module;

import routing.engine.core.base.launcher.Launcher;

public class ServiceRule extends Rule<ServiceRule, Launcher> {
    private Class service;

    public ServiceRule(Class service) {
        super(service.getCanonicalName());
        this.service = service;
    }

    public Class getService() {
        return service;
    }
}
