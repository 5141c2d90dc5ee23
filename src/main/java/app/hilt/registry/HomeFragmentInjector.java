/*
 * Empty marker class; its HiltEntry annotation names the HomeFragment generated injector as a
 * FragmentComponent entry point.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.norribex.cemhealth.ui.home.HomeFragment_GeneratedInjector"
)
public class HomeFragmentInjector {
}
