/*
 * Empty marker class; its HiltEntry annotation names the MyApplication generated injector as a
 * SingletonComponent entry point.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.components.SingletonComponent",
        entryPoints = "com.norribex.cemhealth.app.MyApplication_GeneratedInjector"
)
public class MyApplicationInjector {
}
