/*
 * Empty class whose HiltEntry annotation places the DeviceMonitorViewModel binds module in the
 * ViewModelComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ViewModelComponent",
        modules = "com.norribex.cemhealth.ui.device.monitor.DeviceMonitorViewModel_HiltModules.BindsModule"
)
public class DeviceMonitorViewModelBindsModule {
}
