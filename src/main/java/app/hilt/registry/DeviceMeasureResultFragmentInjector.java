/*
 * Empty marker class; its HiltEntry annotation names the DeviceMeasureResultFragment generated
 * injector as an entry point of FragmentComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.norribex.cemhealth.ui.device.measure.bloodpressure.result.DeviceMeasureResultFragment_GeneratedInjector"
)
public class DeviceMeasureResultFragmentInjector {
}
