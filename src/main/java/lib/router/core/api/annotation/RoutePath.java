/*
 * With CLASS retention the annotation stays in the class file but cannot be read by reflection at
 * run time; one screen may list several paths.
 */
package lib.router.core.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen with the route paths (after "changan://") it is registered under in the route table.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RoutePath {
    String[] value();
}
