/*
 * Type-only marker annotation with no members and default CLASS retention.
 */
package injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ModuleMarker {
}
