package app.annotation;

import app.target.RouteTarget;

/**
 * The target is written fully qualified because it is not imported here.
 */
@RouteTarget(value = dagger.hilt.android.lifecycle.if__2.class)
public class LifecycleRegistration {
}
