/*
 * Empty class whose HiltEntry annotation places the AddDeviceViewModel binds module in the
 * ViewModelComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ViewModelComponent",
        modules = "com.norribex.device.ui.add.AddDeviceViewModel_HiltModules.BindsModule"
)
public class AddDeviceViewModelBindsModule {
}
