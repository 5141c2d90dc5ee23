package app.hilt.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The components, modules and entry points that app.hilt.registry records for each injected
 * class. Kept as data only: Hilt builds the components from the annotations of the classes
 * themselves.
 */
@Retention(RetentionPolicy.CLASS)
public @interface HiltEntry {
    String[] components();

    String[] modules() default {};

    String[] entryPoints() default {};
}
