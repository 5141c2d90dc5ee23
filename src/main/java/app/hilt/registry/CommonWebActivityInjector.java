/*
 * Empty marker class; its HiltEntry annotation names the CommonWebActivity generated injector as
 * an ActivityComponent entry point.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.norribex.core.ui.common.h5.CommonWebActivity_GeneratedInjector"
)
public class CommonWebActivityInjector {
}
