/*
 * Empty interface carrying the InjectionMarker annotation; it declares no methods.
 */
package injection;

import app.annotations.InjectionMarker;

@InjectionMarker
public interface QualifierMarker {
}
