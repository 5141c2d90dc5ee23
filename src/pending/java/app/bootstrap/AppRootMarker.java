/*
 * Empty class whose only content is an annotation. The annotation names the application root
 * class, its package and simple name, and case__2 as the root annotation type.
 */
package app.bootstrap;

import i4.case__2;

@y4.do__2(
        originatingRoot = "com.norribex.cemhealth.app.MyApplication",
        root = "com.norribex.cemhealth.app.MyApplication",
        originatingRootPackage = "com.norribex.cemhealth.app",
        originatingRootSimpleNames = "MyApplication",
        rootPackage = "com.norribex.cemhealth.app",
        rootSimpleNames = "MyApplication",
        rootAnnotation = case__2.class
)
public class AppRootMarker {
}
