/*
 * Empty marker class; its HiltEntry annotation names the FamilyListFragment generated injector as
 * a FragmentComponent entry point.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.norribex.cemhealth.ui.family.list.FamilyListFragment_GeneratedInjector"
)
public class FamilyListFragmentInjector {
}
