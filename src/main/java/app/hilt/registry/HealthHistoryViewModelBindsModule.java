/*
 * Empty class whose HiltEntry annotation places the HealthHistoryViewModel binds module in the
 * ViewModelComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ViewModelComponent",
        modules = "com.norribex.cemhealth.ui.health.HealthHistoryViewModel_HiltModules.BindsModule"
)
public class HealthHistoryViewModelBindsModule {
}
