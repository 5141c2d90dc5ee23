/*
 * Empty class whose HiltEntry annotation places the AddDeviceViewModel key module in the
 * ActivityRetainedComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ActivityRetainedComponent",
        modules = "com.norribex.device.ui.add.AddDeviceViewModel_HiltModules.KeyModule"
)
public class AddDeviceViewModelKeyModule {
}
