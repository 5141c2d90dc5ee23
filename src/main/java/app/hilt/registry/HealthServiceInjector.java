/*
 * Empty marker class; its HiltEntry annotation names the HealthService generated injector as a
 * ServiceComponent entry point.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ServiceComponent",
        entryPoints = "com.norribex.cemhealth.service.HealthService_GeneratedInjector"
)
public class HealthServiceInjector {
}
