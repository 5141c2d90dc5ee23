/*
 * Type-only marker annotation; its default CLASS retention hides it from runtime reflection.
 */
package injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface EntryPointMarker {
}
