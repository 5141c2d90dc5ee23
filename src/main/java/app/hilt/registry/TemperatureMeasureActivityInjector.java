/*
 * Empty marker class; its HiltEntry annotation names the TemperatureMeasureActivity generated
 * injector as an entry point of ActivityComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.norribex.cemhealth.ui.device.measure.temperature.TemperatureMeasureActivity_GeneratedInjector"
)
public class TemperatureMeasureActivityInjector {
}
