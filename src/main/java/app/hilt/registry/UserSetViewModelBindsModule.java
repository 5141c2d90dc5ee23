/*
 * Empty class whose HiltEntry annotation places the UserSetViewModel binds module in the
 * ViewModelComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ViewModelComponent",
        modules = "com.norribex.user.ui.setting.UserSetViewModel_HiltModules.BindsModule"
)
public class UserSetViewModelBindsModule {
}
