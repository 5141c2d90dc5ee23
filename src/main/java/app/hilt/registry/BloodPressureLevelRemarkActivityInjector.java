/*
 * Empty marker class; its HiltEntry annotation names the BloodPressureLevelRemarkActivity
 * generated injector as an entry point of ActivityComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.norribex.cemhealth.ui.device.measure.bloodpressure.remark.BloodPressureLevelRemarkActivity_GeneratedInjector"
)
public class BloodPressureLevelRemarkActivityInjector {
}
