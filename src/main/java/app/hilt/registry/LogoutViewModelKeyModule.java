/*
 * Empty class whose HiltEntry annotation places the LogoutViewModel key module in the
 * ActivityRetainedComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ActivityRetainedComponent",
        modules = "com.norribex.user.ui.logout.LogoutViewModel_HiltModules.KeyModule"
)
public class LogoutViewModelKeyModule {
}
