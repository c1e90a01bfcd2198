/*
 * A type annotation that holds route paths; CLASS retention keeps it in class files but not at run
 * time, so reflection cannot read it.
 */
package com.garrotra.nonview.router.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The router's route annotation (its compile-time route registration is not used): marks a
 * screen with the route paths it is reached by. The app registers its routes itself in RouteTable.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterRule {
    String[] value();
}
