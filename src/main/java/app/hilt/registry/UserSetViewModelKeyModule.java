/*
 * Empty class whose HiltEntry annotation places the UserSetViewModel key module in the
 * ActivityRetainedComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ActivityRetainedComponent",
        modules = "com.norribex.user.ui.setting.UserSetViewModel_HiltModules.KeyModule"
)
public class UserSetViewModelKeyModule {
}
