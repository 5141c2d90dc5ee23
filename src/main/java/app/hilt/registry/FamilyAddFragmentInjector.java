/*
 * Empty marker class; its HiltEntry annotation names the FamilyAddFragment generated injector as a
 * FragmentComponent entry point.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.norribex.cemhealth.ui.family.add.FamilyAddFragment_GeneratedInjector"
)
public class FamilyAddFragmentInjector {
}
