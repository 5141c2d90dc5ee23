/*
 * Annotation for types that holds one Class value; CLASS retention keeps it in the bytecode but
 * out of runtime reflection.
 */
package app.annotation2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface HostBinding {
    Class<?> value();
}
