/*
 * Empty class whose HiltEntry annotation installs the core module into SingletonComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.components.SingletonComponent",
        modules = "com.norribex.core.di.CoreModule"
)
public class CoreHiltModule {
}
