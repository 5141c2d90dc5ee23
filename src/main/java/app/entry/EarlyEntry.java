/*
 * Annotation with one required string, kept in class files but not visible at runtime.
 */
package app.entry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface EarlyEntry {
    String earlyEntryPoint();
}
