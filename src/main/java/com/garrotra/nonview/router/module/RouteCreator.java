/*
 * Each method returns one kind of rule; RouterConfiguration merges all three maps into one, so a
 * key repeated across kinds keeps only the activity rule.
 */
package com.garrotra.nonview.router.module;

import java.util.Map;

/**
 * A route table: the rules it registers, keyed by route URI (scheme://host/path).
 */
public interface RouteCreator {

    Map<String, ExecutorRule> createExecutorRules();

    Map<String, ServiceRule> createServiceRules();

    Map<String, ActivityRule> createActivityRules();
}
