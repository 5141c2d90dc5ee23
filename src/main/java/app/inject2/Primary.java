/*
 * Runtime annotation with no members, itself marked with ScopeType.
 */
package app.inject2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ScopeType
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Primary {
}
