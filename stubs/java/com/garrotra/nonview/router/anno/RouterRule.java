package com.garrotra.nonview.router.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the router's annotation library (its compile-time route registration): marks a
 * screen with the route paths it is reached by. The app registers its routes itself in RouteTable.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterRule {
    String[] value();
}
