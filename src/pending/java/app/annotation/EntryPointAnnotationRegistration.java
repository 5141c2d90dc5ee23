/*
 * Registers EntryPointAnnotation as a RouteTarget through an empty carrier class.
 */
package app.annotation;

import app.entry.EntryPointAnnotation;
import app.target.RouteTarget;

@RouteTarget(value = EntryPointAnnotation.class)
public class EntryPointAnnotationRegistration {
}
