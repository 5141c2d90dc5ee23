/*
 * Empty marker class; its HiltEntry annotation names the UserSetActivity generated injector as an
 * ActivityComponent entry point.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.norribex.user.ui.setting.UserSetActivity_GeneratedInjector"
)
public class UserSetActivityInjector {
}
