/*
 * Empty marker class; its HiltEntry annotation names the AddDeviceActivity generated injector as
 * an ActivityComponent entry point.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.norribex.device.ui.add.AddDeviceActivity_GeneratedInjector"
)
public class AddDeviceActivityInjector {
}
