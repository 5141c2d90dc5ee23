/*
 * Empty class whose HiltEntry annotation installs the network module into SingletonComponent.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.components.SingletonComponent",
        modules = "com.norribex.core.di.NetworkModule"
)
public class NetworkHiltModule {
}
