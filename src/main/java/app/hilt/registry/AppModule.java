/*
 * Empty class whose HiltEntry annotation installs the application module into SingletonComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.components.SingletonComponent",
        modules = "com.norribex.cemhealth.di.AppModule"
)
public class AppModule {
}
