/*
 * Registers Hilt's HiltViewModel annotation as a RouteTarget through an empty class.
 */
package app.annotation;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.target.RouteTarget;

@RouteTarget(value = HiltViewModel.class)
public class LifecycleRegistration {
}
