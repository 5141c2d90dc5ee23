/*
 * Type annotation listing root package names; CLASS retention keeps it in class files, but
 * reflection cannot see it.
 */
package app.roots;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RootPackages {
    String[] roots();
}
