/*
 * Empty class whose HiltEntry annotation places the TemperatureMeasureViewModel binds module in
 * the ViewModelComponent of Hilt.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ViewModelComponent",
        modules = "com.norribex.cemhealth.ui.device.measure.temperature.TemperatureMeasureViewModel_HiltModules.BindsModule"
)
public class TemperatureMeasureViewModelBindsModule {
}
