/*
 * Empty marker class; its HiltEntry annotation names the FamilyAddPhoneFragment generated injector
 * as a FragmentComponent entry point.
 */
package app.hilt.registry;

import app.hilt.meta.HiltEntry;

@HiltEntry(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.norribex.cemhealth.ui.family.add.FamilyAddPhoneFragment_GeneratedInjector"
)
public class FamilyAddPhoneFragmentInjector {
}
